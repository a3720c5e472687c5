/*
 * Static helpers that build strings from encoded input. decodeChars XORs part of a short array
 * with a key, and decodeString parses hex pairs into bytes and XORs a prefix of them with a
 * per-call key pool. getKey combines a constant with an external field by XOR.
 */
package app.text3;

import com.forcetech.android._u6dfu6e1u6e5u6e1u6e0;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int seed = -275;

    /**
     * Each output char is encoded[offset + i] XOR key. The slice must fit inside the array, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars [i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String encoded) {
        String hexPool = "";
        String keyPool = "";
        // hexPool lists hex digits from 0 to e, and keyPool appends the decimal text of i XOR a
        // random digit.
        for (int i = 0; i < 15; i++) {
            hexPool += Integer.toHexString(i);
            keyPool += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); i += 2) {
            // Each pair of characters gives one byte: the high digit's index shifted left 4, OR
            // the low one's. For example, "4a" gives 4 << 4 | 10 = 74. An odd length throws at
            // charAt(i + 1).
            baos.write(hexPool.indexOf(encoded.charAt(i)) << 4 | hexPool.indexOf(encoded.charAt(i + 1)));
        }

        byte[] data = baos.toByteArray();
        
        String key2 = "a";

        // key2 is set back to "a" on every pass, so this loop never ends
        while (key2.length() > 0) {
            key2 = "";

            if (("").length() == 0) {
                key2 = "a";
            }
        }

        // The XOR pass covers only the first key2.length() bytes, not the whole array.
        int dataLength = key2.length();
        int keyPoolLength = keyPool.length();

        for (int i = 0; i < dataLength; i++) {
            data[i] ^= keyPool.charAt(i % keyPoolLength);
        }

        // i stays at 1, so this loop only ends for data shorter than two bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }

        return new String(data);
    }
    
    /**
     * Returns the target's hashCode, and throws NullPointerException on null.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }
    
    public static int getKey() {
        // XORs the literal with the named class's static field.
        return -805 ^ _u6dfu6e1u6e5u6e1u6e0._۟۠۟ۢ۠;
    }
}
