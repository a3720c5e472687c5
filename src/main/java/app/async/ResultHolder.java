package app.async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A value set once from another thread; get waits for it. */
public final class ResultHolder<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile T value;

    public void set(T value) {
        this.value = value;
        latch.countDown();
    }

    public T get(long timeoutMs) throws InterruptedException {
        latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        return value;
    }
}
