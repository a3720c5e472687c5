// Stand-in: media3's HLS sample stream wrapper under an obfuscated name.
package stream;

public class SampleStreamWrapper {
    public interface Callback {
    }

    public boolean queuesBuilt;
    public boolean prepared;

    public void maybeFinishPrepare() {
        prepared = queuesBuilt;
    }
}
