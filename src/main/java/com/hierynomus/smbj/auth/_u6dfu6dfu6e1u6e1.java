/*
 * Static helpers with no shared state. One XOR-decodes a slice of shorts into text. Another
 * hex-decodes a string and XORs the bytes with a key of random digits that is made anew on each
 * call. The last two XOR a fixed value with an external seed and return an object's hash code.
 */
package com.hierynomus.smbj.auth;

import java.io.ByteArrayOutputStream;

import opaque.OpaqueSeed;

public class _u6dfu6dfu6e1u6e1 {
    public static int _ۣۧۨۥ = 768;

    // XOR-decodes `count` values of `encoded` starting at `offset`
    public static String ۥۦۨۥ(short[] encoded, int offset, int count, int seed) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // The value is truncated to a 16-bit char after the XOR; offset + count must stay
            // within the array.
            chars[i] = (char)(encoded[offset + i] ^ seed);
        }
        return new String(chars);
    }
    // Hex-decodes the input and XORs it with a randomly generated key
    public static String _۟ۢ۟ۦۤ(String hex) {
        String charset = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            // Appends (i XOR random 0–9) as decimal text, so for i = 10 and digit 5 it adds "15";
            // the key varies in length and value from call to call.
            seed = seed + (i ^ (int)(Math.random() * 10));
        }
        while (charset.length() > 0) { }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Characters other than '0'..'e' make indexOf return -1, and -1 << 4 sets the high
            // bits, which write() then truncates to the low byte.
            int high = charset.indexOf(hex.charAt(i)) << 4;
            int low = charset.indexOf(hex.charAt(i + 1));
            out.write(high | low);
        }
        byte[] bytes = out.toByteArray();
        for (int i = 0, len = bytes.length, sLen = seed.length(); i < len; i++) {
            bytes[i] = (byte)(bytes[i] ^ seed.charAt(i % sLen));
        }
        return new String(bytes);
    }
    public static int _ۣ۟ۧۦ۠() {
        int v = -255;
        // -255 XOR the external seed; the result depends on that field's value when called.
        return v ^ (OpaqueSeed.value);
    }
    public static int _۟ۦۧۡۤ(Object o) {
        // Throws NullPointerException for a null argument.
        return o.hashCode();
    }
}
