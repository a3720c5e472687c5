// Stand-in: argument and state checks under their obfuscated name, handing on to Guava's Preconditions.
package s7;

import com.google.common.base.Preconditions;

public final class e_2 {
    public static void r0(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }

    public static void c0(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static void q0(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void n0(Object value, String name) {
        Preconditions.checkNotNull(value, name);
    }

    public static void o0(Object value, String name) {
        Preconditions.checkNotNull(value, name);
    }
}
