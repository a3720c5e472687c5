package app.emoji;

import app.font.MetadataTable;

/** One emoji's metadata: its table (width at field 12, height at field 14). */
public final class EmojiMetadata {
    private final MetadataTable table;

    public EmojiMetadata(MetadataTable table) {
        this.table = table;
    }

    public MetadataTable getTable() {
        return table;
    }

    public short getHeight() {
        int offset = table.offset(14);
        return offset != 0 ? table.buffer.getShort(offset + table.position) : 0;
    }
}
