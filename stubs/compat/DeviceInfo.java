// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package compat;

public final class DeviceInfo {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
