package app.decoding;

import java.nio.ByteBuffer;

/** A metadata decoder whose step decode(input, buffer) subclasses give (EntryReader); null means no metadata. */
public abstract class MetadataDecoder {
    public q1.x_2 decode(g3.b_2 input, ByteBuffer inputBuffer) {
        return null;
    }
}
