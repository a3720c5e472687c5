/*
 * Static helpers that build strings from encoded input. decodeChars XORs a slice of a short array
 * with one delta, decode turns pairs of hex digits into bytes and then into a String, and mask and
 * hashOf return plain ints. The class keeps no shared state besides the public seed field, which
 * none of its methods read.
 */
package media.png;

import com.hierynomus.security.jce._u6e0u6e1u6e2u6e2;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {
    public static int seed = -59;

    /**
     * Needs offset + length <= chars.length. Each char is the short XOR delta truncated to 16
     * bits.
     */
    public static String decodeChars(short[] chars, int offset, int length, int delta) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (chars[offset + i] ^ delta);
        }
        return new String(buf);
    }

    public static int mask() {
        // Reads the imported class's static field at each call, so the result follows any change
        // to that field.
        return 0x1d5 ^ _u6e0u6e1u6e2u6e2._۟ۥۢۨۢ;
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
            // The first character of each pair is the high nibble, so "0f" cannot occur as a known
            // pair but "1a" gives 26. A character outside map1 yields -1, and an odd-length input
            // throws at charAt(i + 1).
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
}
