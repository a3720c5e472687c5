package media.png;

import java.io.IOException;

import seek.SeekPosition;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SignatureExtractor;

/**
 * Every call except release is forwarded to the one SignatureExtractor. release does nothing, and
 * getUnderlying returns this wrapper, not the delegate.
 */
public final class PngExtractor implements Extractor {
    /**
     * This field is public and final, so callers can reach the delegate directly.
     */
    public final SignatureExtractor delegate = new SignatureExtractor(35152, 2, "image/png");

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, SeekPosition seekPosition) throws IOException {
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
    public Extractor getUnderlying() {
        return this;
    }
}
