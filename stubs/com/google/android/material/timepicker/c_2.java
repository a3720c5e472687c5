// Stand-in: a material time picker step under its obfuscated name.
package com.google.android.material.timepicker;

public class c_2 {
    public boolean updated;

    public void j() {
        updated = true;
    }
}
