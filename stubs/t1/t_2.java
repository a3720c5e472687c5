package t1;

import java.nio.charset.StandardCharsets;

/** Stand-in for the obfuscated media3 byte reader: data a, read position b, limit c. */
public final class t_2 {
    public final byte[] a;
    public int b;
    public final int c;

    public t_2(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
    }

    /** Reads a zero-terminated UTF-8 string (or the rest up to the limit); null when nothing is left. */
    public String r() {
        if (b >= c) {
            return null;
        }
        int end = b;
        while (end < c && a[end] != 0) {
            end++;
        }
        String value = new String(a, b, end - b, StandardCharsets.UTF_8);
        b = end < c ? end + 1 : end;
        return value;
    }

    /** Reads a big-endian long. */
    public long q() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (a[b++] & 0xFF);
        }
        return value;
    }
}
