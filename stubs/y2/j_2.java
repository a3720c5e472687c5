// Stand-in: media3's default extractors factory under its obfuscated name, handing on to media3's.
package y2;

import androidx.media3.extractor.DefaultExtractorsFactory;

public class j_2 {
    /** The TS extractor's flags and timestamp search bytes. */
    public int a;
    public int c = 1500 * 188;

    public synchronized DefaultExtractorsFactory factory() {
        return new DefaultExtractorsFactory().setTsExtractorFlags(a).setTsExtractorTimestampSearchBytes(c);
    }
}
