/*
 * Static helpers that turn numeric data back into text and derive int values. The public marker
 * field is the only state.
 */
package app.util2;

import java.io.ByteArrayOutputStream;

import org.xmlpull.v1.util._u6dfu6e4u6dfu6e2u6e1;

public class StringDecoder {

    public static int marker = 0x249;

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    /**
     * Reads data[start] through data[start + len - 1] and XORs each value with key before
     * narrowing it to a char. For example, 0x44 with key 0x05 gives 0x41, which is 'A'.
     */
    public static String decodeShorts(short[] data, int start, int len, int key) {
        // convert short array to char value
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The static field of the other class is read on every call, so the result follows its current
     * value.
     */
    public static int code() {
        return 0x179 ^ _u6dfu6e4u6dfu6e2u6e1._۟۟ۨۡۡ;
    }

    public static String decode(String str) {
        // Generate a random table
        String s = "";
        String s2 = "";
        for (int i = 0; i < 15; i++) {
            s += Integer.toHexString(i);
            s2 += i ^ (int) (Math.random() * 10);
        }
        // convert hex string to byte array
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            int b = s.indexOf(str.charAt(-2)) << 4 | s.indexOf(str.charAt(-1));
            out.write(b);
        }
        byte[] data = out.toByteArray();
        // XOR decrypt
        int count = data.length;
        int keysize = s2.length();
        for (int i = 0; i < count; i++) {
            data[i] ^= s2.charAt(i % keysize);
        }
        // convert bytes to string
        return new String(data);
    }
}
