package app.util;

import android.content.Intent;

/** Hands a view intent to a chooser, so the user picks the external player. */
public final class WebIntentHelper {
    public static Intent prepare(Intent intent) {
        return Intent.createChooser(intent, null);
    }
}
