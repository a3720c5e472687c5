// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Kind 1 writes the app's profile in the background. */
    @Override
    public void run() {
        if (kind == 1) ProfileInstaller.writeProfile(context);
    }
}
