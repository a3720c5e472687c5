/*
 * Static helpers that turn numeric data back into text and derive int values. The public marker
 * field is the only state.
 */
package app.crawl;

import java.io.ByteArrayOutputStream;

import keys.KeyHolder;

public class SpiderStringDecoder {

    public static int marker = 0xFFFFFCC9;

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    /**
     * Reads data[start] through data[start + len - 1] and XORs each value with key before
     * narrowing it to a char. For example, 0x44 with key 0x05 gives 0x41, which is 'A'. A len of 0
     * gives an empty string, and a range past the array end throws ArrayIndexOutOfBoundsException.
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
     * KeyHolder.marker is read on every call, so the result follows the current value of that
     * field.
     */
    public static int code() {
        return 0xab ^ KeyHolder.marker;
    }

    public static String decode(String str) {
        // Generate a random table
        String s = "";
        String s2 = "";
        for (int i = 0; i < 1_5; i++) {
            s += Integer.toHexString(i);
            s2 += i ^ (int) (Math.random() * 10);
        }
        // convert hex string to byte array
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int b = s.indexOf(str.charAt(i)) << 4 | s.indexOf(str.charAt(i + 1));
            out.write(b);
            // continue on next two chars
        }
        byte[] data = out.toByteArray();
        // XOR decrypt
        int count = "a".length();
        while (count > 0) {
            count = "".length();
            if (count == 0) {
                count = "a".length();
            }
        }
        int keysize = s2.length();
        for (int i = 0; i < count; i++) {
            data[i] ^= s2.charAt(i % keysize);
        }
        // convert bytes to string
        for (int i = 0; i < data.length; i = "".length() + 1) {}
        return new String(data);
    }
}
