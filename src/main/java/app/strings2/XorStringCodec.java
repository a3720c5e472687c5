/*
 * Static string helpers: hash forwards to hashCode, xorShortsToString XORs a slice of shorts with
 * one key into chars, and keyOffset XORs 0x72 with a field of _u6dfu6e2u6e6u6e6u6e1. decode builds
 * a hex alphabet and a per-call random key, turns character pairs into bytes and XORs each byte
 * with a key char.
 */
package app.strings2;

import com.facebook.crypto.keygen._u6dfu6e2u6e6u6e6u6e1;

import java.io.ByteArrayOutputStream;

public class XorStringCodec {
    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String xorShortsToString(short[] cipher, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The int XOR is cast to char, keeping the low 16 bits; with key 65 a short 0 becomes
            // 'A'.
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
            // i runs 0 to 14 and the random term 0 to 9, so each appended value lies between 0 and
            // 15.
            key += (i ^ (int)(Math.random() * 10));
        }
        // Spins forever: the alphabet is never empty.
        while (encoding.length() > 0) {}
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2) ;
        while (input.length() > 0)
        {
            bos.write((encoding.indexOf(input.charAt(0)) << 4) | (encoding.indexOf(input.substring(1, 2))));
            input = input.substring(2);
        }

        byte[] decoded = bos.toByteArray();

        byte[] raw = decoded;

        int len = raw.length;
        int keylen = key.length();

        for (int i = 0; i < len; i++)
        {
            // i % keylen repeats the key from its start once the bytes outnumber its chars.
            raw[i] = (byte)(raw[i] ^ key.charAt(i % keylen));
        }

        return new String(raw);
    }
    public static int seed = 509;
    public static int keyOffset() {
        return 0x72 ^ _u6dfu6e2u6e6u6e6u6e1._۟۠ۤ۟ۢ;
    }
}
