/*
 * Reads one Entry from a buffer and returns it as the only element of an x_2; decode only adapts
 * the buffer for the reader, and readEntry takes the fields in a fixed order.
 */
package app.decoding;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import q1.x_2;
import t1.t_2;

public final class EntryReader extends MetadataDecoder {
  @Override
  public final x_2 decode(g3.b_2 input, ByteBuffer inputBuffer) {
    t_2 reader =
        new t_2(inputBuffer.array(), inputBuffer.limit());
    Entry entry = readEntry(reader);
    return new x_2(new x_2.b_2[]{entry});
  }

  public final Entry readEntry(t_2 reader) {
    String id = reader.r();
    // A null id or MIME type throws NullPointerException, so no Entry is built.
    Objects.requireNonNull(id);
    String mimeType = reader.r();
    Objects.requireNonNull(mimeType);
    long presentationTimeUs = reader.q();
    long durationUs = reader.q();
    byte[] inputSampleData =
        Arrays.copyOfRange(reader.a, reader.b, reader.c);
    return new Entry(id, mimeType, presentationTimeUs, durationUs, inputSampleData);
  }
}
