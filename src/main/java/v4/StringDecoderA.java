/*
 * Static string helpers. decodeChars XORs a slice of a short array with one key into a string.
 * keyConstant XORs a fixed number with KeySeed.value. hashCodeOf forwards to hashCode. None of the
 * methods reads seed.
 */
package v4;

import java.io.ByteArrayOutputStream;

import zd.KeySeed;

public class StringDecoderA {
    public static int seed = -831;

    // XORs each char of the given range with the key
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        // Each value is narrowed to char after the XOR, e.g. 0x41 ^ 0x01 gives '@'. A negative
        // length throws NegativeArraySizeException, and a range past the array end throws
        // ArrayIndexOutOfBoundsException.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (chars[offset + i] ^ key);
        return new String(out);
    }

    public static int hashCodeOf(Object object) {
        // A null argument throws NullPointerException.
        return object.hashCode();
    }

    public static String decodeHex(String hex) {
        String str = "";
        String k2 = "";
        for (int i = 0; i < 15; i++) {
            str += Integer.toHexString(i);
            k2 += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(hex.length() / 2);
        // negative indices make charAt throw for any non-empty input
        while (hex.length() > 0) {
            final int x = (str.indexOf(hex.charAt(-2)) << 4) | str.indexOf(hex.charAt(-1));
            b.write(x);
        }
        byte[] by = b.toByteArray();
        final int m = by.length;
        final int n = k2.length();
        for (int i = 0; i < m; i++) by[i] ^= k2.charAt(i % n);
        return new String(by);
    }

    public static int keyConstant() {
        // KeySeed.value is read on each call, so a change to it changes the result.
        return 944 ^ KeySeed.value;
    }
}
