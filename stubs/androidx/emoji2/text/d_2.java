// Stand-in: emoji2's load callback under its obfuscated name, with the executor that runs it.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public final class d_2 {
    public final c_2.h_2 callback;
    public final ThreadPoolExecutor executor;

    public d_2(c_2.h_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
