/*
 * Static helpers that build strings from encoded input. decodeChars XORs a slice of a short array
 * with one delta. decode parses pairs of hex digits into bytes and then builds a String, and mask
 * and hashOf return plain ints. mask reads HexXorTable.seed on each call, and this class's own
 * seed field is not read by any method here.
 */
package util.text;

import strings.HexXorTable;

import java.io.ByteArrayOutputStream;

public class HexXorUtil {
    public static int seed = -395;

    /**
     * Needs offset + length <= chars.length. Each char is the short XOR delta, truncated to 16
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
        // Because HexXorTable.seed is public and static, a change to it alters every later result.
        return 0xfffffd3c ^ HexXorTable.seed;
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

        ByteArrayOutputStream keyXor = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            char left = input.charAt(i);
            char right = input.charAt(i + 1);
            // The first character of each pair is the high nibble, so "1a" gives 26. A character
            // that is not in map1 yields -1, and an odd-length input throws at charAt(i + 1).
            int num = map1.indexOf(left) << 4 | map1.indexOf(right);
            keyXor.write(num);
        }
        byte[] baseBytes = keyXor.toByteArray();

        for (int i = 0; i < baseBytes.length; i++) {
            baseBytes[i] ^= map2.charAt(i % map2.length());
        }

        // index is set back to 1 on every pass, so this spins for two or more bytes
        for (; index < baseBytes.length; index = "".length() + 1) {
        }

        return new String(baseBytes);
    }
}
