// Stand-in: media3's HLS media period under an obfuscated name: its wrapper callback.
package stream;

public class StreamPeriod {
    public static class WrapperCallback implements SampleStreamWrapper.Callback {
        public boolean prepared;

        public void onPrepared() {
            prepared = true;
        }
    }
}
