package util;

/** Hidden-value helper: decodes nothing, it hands the native value on unchanged. */
public final class NativeValues {
    public static String decode(String value) {
        return value;
    }
}
