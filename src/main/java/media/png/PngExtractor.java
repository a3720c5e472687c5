/*
 * A Media3 extractor for PNG images. It forwards sniff, init, read and seek to a
 * SingleSampleExtractor, which emits the whole file as a single sample tagged image/png.
 */
package media.png;

import java.io.IOException;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

public final class PngExtractor implements Extractor {
    /**
     * 35152 is 0x8950, the first two bytes of the PNG signature. The second argument, 2, tells
     * sniff how many leading bytes to compare.
     */
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(35152, 2, "image/png");

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        // The extractor reports itself as its own underlying implementation, not the delegate.
        return this;
    }
}
