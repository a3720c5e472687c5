/*
 * Static string helpers with no shared state. decodeChars XORs part of a short array into a
 * string, computeMask combines a constant with HexStringDecoder.seed, hash forwards to hashCode,
 * and decode parses hex pairs into bytes and then builds a string.
 */
package app.codec4;

import app.codec2.HexStringDecoder;

import java.io.ByteArrayOutputStream;

public class CodecHelperOne {

    public static int seed = 945;

    /**
     * Reads data[offset] through data[offset + count - 1], so offset + count must not exceed
     * data.length. Each short is XORed with key and narrowed to a char; for example, 0x63 ^ 2
     * gives 0x61, which is 'a'.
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
        return 0xfffffcb4 ^ HexStringDecoder.seed;
    }

    public static String decode(String hex) {
        int counter = 0;
        String digits = "";
        String key = "";
        // Fifteen rounds make digits "0123456789abcde", with no 'f'. They also make key from
        // fifteen numbers, each a random 0–9 XORed with the round index, so key differs on each
        // call.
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
            // Each pair of characters becomes one byte, high nibble first, so "4a" gives 4 << 4 |
            // 10 = 0x4a. A character not in digits yields -1 from indexOf. An odd-length input
            // throws StringIndexOutOfBoundsException at position + 1.
            int high = digits.indexOf(hex.charAt(position));
            int low = digits.indexOf(hex.charAt(position + 1));
            byteArrayOutputStream.write((high << 4) | low);
            position += 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String marker = "a";
        // marker is always reset to "a", so this loop never ends
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        int keyLength = key.length();
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ key.charAt(index % keyLength));
        }
        for (; counter < byteArray.length; counter = "".length() + 1) {
        }
        // Bytes are turned into text with the platform default charset.
        String result = new String(byteArray);
        return result;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int hash(Object o) {
        return o.hashCode();
    }
}
