package app.dispatch;

/** A report to send; UiTaskRunnable case 0 sends it on the main thread. */
public final class ReportTask {
    public final Runnable report;

    public ReportTask(Runnable report) {
        this.report = report;
    }

    public static void execute(ReportTask task) {
        task.report.run();
    }
}
