// Stand-in: a Guava service under an obfuscated name: the value it is handed.
package g8;

import java.util.logging.Logger;

public class d_2 {
    public static final Logger o = Logger.getLogger("Service");
    public Object value;

    public void q(Object newValue) {
        value = newValue;
    }
}
