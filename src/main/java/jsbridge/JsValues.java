package jsbridge;

/** Turns a Java value into one a script function takes: a script sees the value itself. */
public final class JsValues {
    public static Object convert(Object value) {
        return value;
    }
}
