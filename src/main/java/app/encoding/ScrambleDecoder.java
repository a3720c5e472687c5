/*
 * Static string helpers: xorShortsToString XORs a slice of shorts with one key into chars, hash
 * forwards to hashCode and keyOffset XORs a constant with a field of _u6e0u6e0u6e2u6e1. decode
 * reads pairs of characters as bytes through a hex alphabet built on each call, then XORs those
 * bytes with a key string rebuilt randomly per call.
 */
package app.encoding;

import com.hierynomus.asn1.encodingrules._u6e0u6e0u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class ScrambleDecoder {
    public static String xorShortsToString(short[] cipher, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (cipher[off + i] ^ key);
        }

        return new String(chars);
    }

    public static int seed = -259;
    public static String decode(String input) {
        String encoding = "";
        String key = "";
        for (int i = 0; i < 15; i++)
        {
            encoding += Integer.toHexString(i);
            key += (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2) ;
        while (input.length() > 0)
        {
            // Each pair gives one byte: the first char's index is the high nibble, the second's
            // the low, so "3a" gives 3 << 4 | 10 = 58; an odd-length input makes substring(1, 2)
            // throw on the last char.
            bos.write((encoding.indexOf(input.charAt(0)) << 4) | (encoding.indexOf(input.substring(1, 2))));
            input = input.substring(2);
        }

        byte[] decoded = bos.toByteArray();

        byte[] raw = decoded;

        // Spins forever: var is set back to "a" on every pass.
        String var = "a";
        while (var.length() > 0) {
            var = "";
            if (("a".length() == 1)) {
                var += "a";
            }
        }
        int len = var.length();
        int keylen = key.length();

        for (int i = 0; i < len; i++)
        {
            // i % keylen wraps the key index, and each byte is XORed with the key char's code, not
            // its digit value.
            raw[i] = (byte)(raw[i] ^ key.charAt(i % keylen));
        }

        // The index is reset to 1 on every step.
        for (int i = 0; i < raw.length; i = "".length() + 1) {}

        return new String(raw);
    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static int keyOffset() {
        return 0x231 ^ _u6e0u6e0u6e2u6e1._ۣ۟۠ۨۧ;
    }
}
