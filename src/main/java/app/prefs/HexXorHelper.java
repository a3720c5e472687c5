/*
 * Static helpers that build strings from encoded input. decodeChars XORs a slice of a short array
 * with one delta, decode turns pairs of hex digits into bytes and then into a String, and hashOf
 * and mask return plain ints. The methods keep no shared state; the public seed field is not read
 * by any method in this class.
 */
package app.prefs;

import com.hierynomus.msfscc.fsctl._u6dfu6e0u6dfu6e4u6e4;

import java.io.ByteArrayOutputStream;

public class HexXorHelper {
    public static int seed = -125;

    /**
     * Needs offset + length <= chars.length. Each output char is the low 16 bits of the short XOR
     * delta, so with delta 0 the values pass through unchanged and with delta 1 a value of 0x41
     * becomes 0x40.
     */
    public static String decodeChars(short[] chars, int offset, int length, int delta) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (chars[offset + i] ^ delta);
        }
        return new String(buf);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static String decode(String input) {
        int index = 0;
        String map1 = "";
        String map2 = "";

        for (int i = 0; i < 15; i++) {
            map1 += Integer.toHexString(i);
            map2 += ((int) (Math.random() * 10)) ^ i;
        }

        // map1 is never emptied, so this loop does not end
        while (map1.length() > 0) {
        }

        ByteArrayOutputStream keyXor = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            char left = input.charAt(i);
            char right = input.charAt(i + 1);
            // Two characters make one byte, and the first gives the high nibble. map1 holds single
            // lowercase hex digits, so "1a" yields 1 << 4 | 10 = 26. An odd-length input throws at
            // charAt(i + 1). A character not found in map1 gives -1, and write keeps only the low
            // 8 bits.
            int num = map1.indexOf(left) << 4 | map1.indexOf(right);
            keyXor.write(num);
        }
        byte[] baseBytes = keyXor.toByteArray();

        int xorCount = baseBytes.length;
        int keyCount = map2.length();

        for (; index < xorCount; index++) {
            baseBytes[index] ^= map2.charAt(index % keyCount);
        }

        return new String(baseBytes);
    }

    public static int mask() {
        // The result depends on the other class's static field as it stands at call time, so calls
        // made before and after that field changes differ.
        return 0x35e ^ _u6dfu6e0u6dfu6e4u6e4._ۡۨۡۦ;
    }
}
