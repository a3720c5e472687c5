package bean;

/** A live source's settings: the play timeout in seconds, when it gives one. */
public class Live {
    private Integer timeout;

    public String getTimeoutText() {
        return timeout == null ? "" : String.valueOf(timeout);
    }

    /** The timeout in milliseconds. */
    public Integer getTimeout() {
        return timeout == null ? 15000 : timeout * 1000;
    }
}
