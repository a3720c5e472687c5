/*
 * Static helpers with no shared state. decode turns hex pairs into bytes using an alphabet of
 * fifteen hex digits, decodeChars XORs shorts into a string, computeMask mixes a constant with a
 * field of _u6dfu6e0u6e1u6e7u6e2, and hash forwards to hashCode.
 */
package app.playback2;

import com.google.android.material.button._u6dfu6e0u6e1u6e7u6e2;

import java.io.ByteArrayOutputStream;

public class CipherHelperOne {

    public static int seed = 257;

    public static String decode(String hex) {
        int counter = 0;
        String digits = "";
        String key = "";
        // Produces digits = "0123456789abcde" and a key of fifteen decimal numbers. Each number is
        // a random value from 0 to 9 XORed with the loop index, so, for example, 7 ^ 3 appends
        // "4".
        for (int i = 0; i < 15; i++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        int position = 0;
        while (true) {
            if (position >= hex.length()) {
                break;
            }
            // Two characters make one byte: the first character's index is shifted left 4 and ORed
            // with the second's, so "2b" gives 0x2b. Odd-length input throws at position + 1.
            int high = digits.indexOf(hex.charAt(position));
            int low = digits.indexOf(hex.charAt(position + 1));
            byteArrayOutputStream.write((high << 4) | low);
            position += 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int byteCount = byteArray.length;
        int keyLength = key.length();
        // indexes outside the array, so only empty input gets past this loop
        while (byteCount > 0) {
            byteArray[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; counter < byteArray.length; counter = "".length() + 1) {
        }
        // Bytes become text through the platform default charset.
        String result = new String(byteArray);
        return result;
    }

    /**
     * data must hold offset + count entries. Each entry XORed with key becomes one char, so 0x70 ^
     * 0x11 yields 'a'.
     */
    public static String decodeChars(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int index = 0; index < count; index++) {
            chars[index] = ((char) (data[offset + index] ^ key));
        }
        return new String(chars);
    }

    // mixes a fixed constant with another class's seed
    public static int computeMask() {
        return 0xfffffd8b ^ _u6dfu6e0u6e1u6e7u6e2._۟ۤۧۥۦ;
    }

    /**
     * Throws NullPointerException when o is null.
     */
    public static int hash(Object o) {
        return o.hashCode();
    }
}
