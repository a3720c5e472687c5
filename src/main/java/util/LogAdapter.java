package util;

import logging.LogFormat;

/** A log adapter that writes every line through its format. */
public final class LogAdapter {
    public final LogFormat format;

    public LogAdapter(LogFormat format) {
        this.format = format;
    }

    public void log(int priority, String message) {
        format.log(priority, message);
    }
}
