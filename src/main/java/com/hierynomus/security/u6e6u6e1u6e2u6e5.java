/*
 * Static string helpers with no shared state. One turns a slice of a short array into text by
 * XORing each value with a seed. Another reads hex digit pairs into bytes and XORs them with a
 * digit key that is built at random on every call. The remaining two XOR a constant with a static
 * field of another class and return an object's hash code.
 */
package com.hierynomus.security;

import com.hierynomus.smbj.server._u6dfu6e5u6e1u6e6u6e2;

import java.io.ByteArrayOutputStream;

public class u6e6u6e1u6e2u6e5 {
    public static int _۟ۧ۟۟ۧ = -43;

    // XOR-decodes `length` values of `encoded` starting at `offset`
    public static String _۟ۥ۟ۥۥ(short[] encoded, int offset, int length, int seed) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each value is XORed with the seed and cut to 16 bits, so a value of 0x41 with seed 0
            // gives 'A'; offset + length past the array end throws ArrayIndexOutOfBoundsException,
            // and length 0 gives an empty string.
            chars[i] = (char) (encoded[offset + i] ^ seed);
        }
        return new String(chars);
    }
    public static int _۟ۡۧ۠ۤ() {
        int v = 0x334;
        // 0x334 is 820, so the result follows the other class's static field as read at call time.
        return v ^ (_u6dfu6e5u6e1u6e6u6e2._۟۟۟ۨۦ);
    }
    public static int _ۣ۟ۤۨۢ(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
    // Hex-decodes the input and XORs it with a randomly generated key
    public static String _ۣۣۧۤ(String hex) {
        int cursor = 0;
        String charset = "";
        String compactKey = "";
        // Indexes 0 through 14 build the lookup "0123456789abcde", so indexOf returns -1 for any
        // other character, including uppercase digits.
        for (int i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            // Each step appends i XOR a random digit 0–9 as decimal text, for example i = 12 with
            // digit 3 appends "15", so the key's length and content change on every call.
            compactKey = compactKey + (i ^ (int)(Math.random() * 10));
        }
        int length = hex.length() / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(length);
        // An odd-length input makes charAt(i + 1) throw StringIndexOutOfBoundsException on the
        // last pair.
        for (int i = 0; i < hex.length(); i += 2) {
            int high = charset.indexOf(hex.charAt(i)) << 4;
            int low = charset.indexOf(hex.charAt(i + 1));
            out.write(high | low);
        }
        byte[] bytes = out.toByteArray();
        int n = bytes.length;
        int keyLen = compactKey.length();
        for (int idx = 0; idx < n; idx++) {
            // The key cycles by index and XORs with character codes '0'..'9' (48..57), not with
            // the digit values.
            bytes[idx] = (byte) (bytes[idx] ^ compactKey.charAt(idx % keyLen));
        }
        for (; cursor < bytes.length; cursor = "".length() + 1) { }
        return new String(bytes);
    }
}
