/*
 * Holds the log settings copied from a Builder and writes each message through its logcat strategy
 * under the tag, prefixed with the thread name when showThreadInfo is on.
 */
package logging;

import logcat.LogcatStrategy;

/** How log lines are written: tag, method count, thread info and the strategy that prints them. */
public final class LogFormat {
    public final int methodCount;
    public final boolean showThreadInfo;
    public final String tag;
    public final LogcatStrategy logStrategy;

    /**
     * Copies the builder's fields; later changes to the builder have no effect here.
     */
    public LogFormat(Builder builder) {
        methodCount = builder.methodCount;
        showThreadInfo = builder.showThreadInfo;
        tag = builder.tag;
        logStrategy = builder.logStrategy;
    }

    public void log(int priority, String message) {
        // With thread info on, "hi" on the main thread becomes "main: hi".
        String text = showThreadInfo ? Thread.currentThread().getName() + ": " + message : message;
        logStrategy.log(priority, tag, text);
    }

    public static final class Builder {
        /**
         * These defaults apply unless the builder's fields are set; logStrategy starts as null.
         */
        public int methodCount = 2;
        public boolean showThreadInfo = true;
        public String tag = "PRETTY_LOGGER";
        public LogcatStrategy logStrategy;
    }
}
