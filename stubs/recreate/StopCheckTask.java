// Stand-in: androidx.core's activity recreator step under an obfuscated name.
package recreate;

public class StopCheckTask implements Runnable {
    public final RecreateHelper.LifecycleCheck check;
    public final Object token;

    public StopCheckTask(RecreateHelper.LifecycleCheck check, Object token) {
        this.check = check;
        this.token = token;
    }

    @Override
    public void run() {
    }
}
