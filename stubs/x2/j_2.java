// Stand-in: media3's spherical surface view internals under an obfuscated name: its surface and listeners.
package x2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    public interface b_2 {
        void D(Surface surface);
    }

    public final List<b_2> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g_2;
    public Surface h;
}
