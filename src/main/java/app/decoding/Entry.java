package app.decoding;

import q1.x_2;

/** One entry read by EntryReader: id, mime type, presentation time, duration and the sample data. */
public final class Entry implements x_2.b_2 {
    public final String id;
    public final String mimeType;
    public final long presentationTimeUs;
    public final long durationUs;
    public final byte[] data;

    public Entry(String id, String mimeType, long presentationTimeUs, long durationUs, byte[] data) {
        this.id = id;
        this.mimeType = mimeType;
        this.presentationTimeUs = presentationTimeUs;
        this.durationUs = durationUs;
        this.data = data;
    }
}
