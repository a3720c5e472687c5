/*
 * An abstract replacement span that sizes an emoji glyph to the surrounding text. getSize reads
 * the paint's font metrics and derives a scale from the text height over the glyph height in the
 * metadata. It returns the glyph's stored width times that scale. scale and fontMetrics are
 * rewritten on every getSize call, so subclasses see the values from the latest measurement.
 */
package app.emoji;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import app.font.MetadataTable;

public abstract class EmojiSpan extends ReplacementSpan {
    public float scale;
    public final Paint.FontMetricsInt fontMetrics;
    public final EmojiMetadata metadata;


    public EmojiSpan(final EmojiMetadata metadata) {
        super();
        this.fontMetrics = new Paint.FontMetricsInt();
        this.scale = 1.0f;
        app.util.Checks.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public final int getSize(final Paint paint, @SuppressLint({ "UnknownNullness" }) final CharSequence charSequence, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        final Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        // For example, ascent -40 and descent 10 over a metadata height of 100 give a scale of
        // 0.5.
        this.scale = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f / this.metadata.getHeight();
        final EmojiMetadata metadata = this.metadata;
        metadata.getHeight();
        final MetadataTable table = metadata.getTable();
        // The width is a short read from the table buffer at the table position plus the offset of
        // slot 12. An offset of 0 yields a width of 0.
        final int fieldOffset = table.offset(12);
        int width;
        if (fieldOffset != 0) {
            width = table.buffer.getShort(fieldOffset + table.position);
        }
        else {
            width = 0;
        }
        // A width of 72 at scale 0.5 returns 36. The cast truncates toward zero.
        final short size = (short)(width * this.scale);
        // When the caller passes metrics, the paint's ascent, descent, top and bottom are copied
        // into them so the line height matches the text. Leading is left unchanged.
        if (fontMetricsInt != null) {
            final Paint.FontMetricsInt fontMetrics2 = this.fontMetrics;
            fontMetricsInt.ascent = fontMetrics2.ascent;
            fontMetricsInt.descent = fontMetrics2.descent;
            fontMetricsInt.top = fontMetrics2.top;
            fontMetricsInt.bottom = fontMetrics2.bottom;
        }
        return size;
    }
}
