/*
 * Static string helpers: hash forwards to hashCode, xorShortsToString rebuilds chars from a slice
 * of shorts XORed with one key, and xorKey mixes a constant with HexKeys.KEY; decode builds a hex
 * alphabet and a random key string on each call before XORing bytes with that key.
 */
package app.decoding;

import ea.HexKeys;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {
    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String xorShortsToString(short[] cipher, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The slice runs from cipher[off] for len entries, and the char cast keeps only the
            // low 16 bits of each XOR.
            chars[i] = (char) (cipher[off + i] ^ key);
        }

        return new String(chars);
    }

    public static int seed = -26;
    public static int xorKey() {
        return 172 ^ HexKeys.KEY;
    }

    public static String decode(String input) {
        String encoding = "";
        String key = "";
        for (int i = 0; i < 15; i++)
        {
            encoding += Integer.toHexString(i);
            // Each value appended is i XOR a random 0 to 9, between 0 and 15, adding one or two
            // digits to the key.
            key += (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2) ;
        // Reads at negative indexes, so any non-empty input fails here.
        while (input.length() > 0)
        {
            bos.write((encoding.indexOf(input.charAt(-2)) << 4) | (encoding.indexOf(input.charAt(-1))));
        }

        byte[] decoded = bos.toByteArray();

        byte[] raw = decoded;

        int len = raw.length;
        int keylen = key.length();

        for (int i = 0; i < len; i++)
        {
            raw[i] = (byte)(raw[i] ^ key.charAt(i % keylen));
        }

        return new String(raw);
    }
}
