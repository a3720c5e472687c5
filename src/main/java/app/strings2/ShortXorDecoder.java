/*
 * Static string helpers: hash forwards to hashCode, xorShortsToString XORs each short in a slice
 * with one key and casts it to char, and keyOffset XORs a constant with KeyTable.KEY. decode
 * builds a hex alphabet and a random key, reads character pairs as bytes and XORs them with that
 * key.
 */
package app.strings2;

import java.io.ByteArrayOutputStream;

import qc.KeyTable;

public class ShortXorDecoder {
    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String xorShortsToString(short[] cipher, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (cipher[off + i] ^ key);
        }

        return new String(chars);
    }

    public static String decode(String input) {
        String encoding = "";
        String key = "";
        for (int i = 0; i < 15; i++)
        {
            encoding += Integer.toHexString(i);
            key += (i ^ (int)(Math.random() * 10));
        }
        // Spins forever: the alphabet is never empty.
        while (encoding.length() > 0) {}
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2) ;
        while (input.length() > 0)
        {
            // The first char's alphabet index becomes the high nibble and the second's the low
            // one, so "3a" yields 3 << 4 | 10 = 58.
            bos.write((encoding.indexOf(input.charAt(0)) << 4) | (encoding.indexOf(input.substring(1, 2))));
            input = input.substring(2);
        }

        byte[] decoded = bos.toByteArray();

        byte[] raw = decoded;

        int len = raw.length;
        int keylen = key.length();

        for (int i = 0; i < len; i++)
        {
            // When the bytes outnumber the key chars, i % keylen starts the key over from its
            // first char.
            raw[i] = (byte)(raw[i] ^ key.charAt(i % keylen));
        }

        return new String(raw);
    }
    public static int seed = -244;
    public static int keyOffset() {
        return 0xffffff71 ^ KeyTable.KEY;
    }
}
