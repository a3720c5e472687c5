// Stand-in: androidx.core's activity recreator step under an obfuscated name: drops the lifecycle check.
package recreate;

import android.app.Application;

public class UnregisterTask implements Runnable {
    private final Application application;
    private final RecreateHelper.LifecycleCheck check;

    public UnregisterTask(Application application, RecreateHelper.LifecycleCheck check) {
        this.application = application;
        this.check = check;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(check);
    }
}
