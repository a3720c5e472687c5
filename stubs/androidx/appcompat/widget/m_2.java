// Stand-in: a runtime-permission request helper under its obfuscated name; asks for nothing, reports what the app holds.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public m_2(Activity activity) {
        this.activity = activity;
    }

    public m_2 j(String permission) {
        permissions.add(permission);
        return this;
    }

    public void e(p0.b_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        callback.d(denied.isEmpty(), granted, denied);
    }
}
