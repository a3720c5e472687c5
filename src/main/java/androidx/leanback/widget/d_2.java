package androidx.leanback.widget;

import java.nio.ByteBuffer;

/**
 * Base merged from the app's helpers (under a library package): the plain base of app.primitives.IntArrays, and a
 * metadata decoder whose step g(input, buffer) subclasses give (app.decoding.EntryReader); null means no metadata.
 */
public abstract class d_2 {
    public q1.x_2 g(g3.b_2 input, ByteBuffer inputBuffer) {
        return null;
    }
}
