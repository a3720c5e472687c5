// Stand-in: a permission request's result callback under its obfuscated name.
package p0;

import java.util.List;

public interface b_2 {
    void d(boolean allGranted, List granted, List denied);
}
