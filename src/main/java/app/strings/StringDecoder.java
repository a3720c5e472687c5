/*
 * Static string helpers. decodeChars turns a slice of a short array into characters by XOR with a
 * key, and hashOf returns an object's hash code. decode reads the input two characters at a time
 * into bytes and XORs them with a repeating key string. computeMask XORs a constant with an
 * external field.
 */
package app.strings;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.platform.android._u6e2u6e8u6e2u6e0;

public class StringDecoder {

    public static int offset = -808;

    /**
     * Reads count entries starting at offset and XORs each with key, keeping the low 16 bits as a
     * char. For example, 0x40 XOR 1 gives 0x41, which is 'A'.
     */
    public static String decodeChars(short[] array, final int offset, final int count, int key) {
        final char[] chars = new char[count];
        for (int i = 0; i < count; ++i) chars[i] = (char) (array[offset + i] ^ key);
        return new String(chars);
    }


    /**
     * A null argument throws NullPointerException from the hashCode call.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();

    }

    public static String decode(String crypted) {
        int i;
        String keystr = "";
        String out = "";
        for (i = 0; i < 15; i++) {
            out = out + Integer.toHexString(i);
            keystr = keystr + ((int) (Math.random() * 10) ^ i);
        }
        // out is never emptied, so this loop does not end
        while (out.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(crypted.length() / 2);
        for (int i2 = 0; i2 < crypted.length(); i2 += 2) {
            bos.write((out.indexOf(crypted.charAt(i2)) << 4) | out.indexOf(crypted.charAt(i2 + 1)));
        }
        byte[] decrypted = bos.toByteArray();
        int keylen = keystr.length();
        for (i = 0; i < decrypted.length; i++) {
            decrypted[i] = (byte) (decrypted[i] ^ keystr.charAt(i % keylen));
        }
        return new String(decrypted);
    }

    public static int computeMask() {
        return 0xfffffce5 ^ _u6e2u6e8u6e2u6e0._ۣ۟ۦۧۤ;
    }

}
