/*
 * Static string helpers. decodeChars XORs a slice of a short array with one key to build a string.
 * keyConstant XORs a fixed number with a static field of another class. hashCodeOf forwards to the
 * object's own hashCode. None of the methods reads seed.
 */
package app.media;

import java.io.ByteArrayOutputStream;

import net.engio.mbassy.bus.error._u6dfu6e3u6e6u6e4u6e8;

public class StringDecoderB {
    public static int seed = 892;

    // XORs each char of the given range with the key
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        // Each value is narrowed to char after the XOR, e.g. 0x41 ^ 0x01 gives '@'. Length 0
        // returns an empty string, and offset plus length past the array end throws
        // ArrayIndexOutOfBoundsException.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (chars[offset + i] ^ key);
        return new String(out);
    }

    public static int keyConstant() {
        // The field is read on every call, so the result follows its current value.
        return -294 ^ _u6dfu6e3u6e6u6e4u6e8._ۤۤۤۦ;
    }

    public static String decodeHex(String hex) {
        String str = "";
        String k2 = "";
        for (int i = 0; i < 15; i++) {
            str += Integer.toHexString(i);
            k2 += (int) (Math.random() * 10) ^ i;
        }
        int i = 0;
        // str is never empty here, so this loop does not end
        while (str.length() > 0) {
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            final int x = (str.indexOf(hex.charAt(j)) << 4) | str.indexOf(hex.charAt(j + 1));
            b.write(x);
        }
        byte[] by = b.toByteArray();
        final int m = by.length;
        final int n = k2.length();
        for (i = 0; i < m; i++) by[i] ^= k2.charAt(i % n);
        return new String(by);
    }

    public static int hashCodeOf(Object object) {
        // A null argument throws NullPointerException.
        return object.hashCode();
    }
}
