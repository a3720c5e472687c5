package q1;

import androidx.media3.common.Metadata;

/** Stand-in for the obfuscated media3 Metadata type: hands its entries on to media3's Metadata. */
public final class x_2 {
    public final Metadata metadata;

    public x_2(b_2[] entries) {
        this.metadata = new Metadata(entries);
    }

    /** Stand-in for media3's Metadata.Entry. */
    public interface b_2 extends Metadata.Entry {
    }
}
