/*
 * Static helpers that share no state. decodeString parses pairs of hex digits into bytes, XORs
 * each with a random digit salt built per call, and makes a String with the default charset.
 * decodeChars XORs a slice of shorts with one key. constantValue XORs a constant with a field of
 * another class.
 */
package app.strings3;

import java.io.ByteArrayOutputStream;

import org.mozilla.javascript.annotations._u6dfu6e7u6e2u6e0u6e7;

public class StringDecoder {
    public static String decodeString(String s) {
        int i = 0;
        String hex = "";
        String salt_chars = "";

        // hex holds "0123456789abcde". salt_chars holds decimal text, one or two digits per k, and
        // changes each call.
        for (int k = 0; k < 15; k++) {
            hex += Integer.toHexString(k);
            salt_chars += ((int) (Math.random() * 10)) ^ k;
        }

        //Hex string to Byte array
        ByteArrayOutputStream temp = new ByteArrayOutputStream(s.length() / 2);

        // Needs an even-length input. "1a" yields 26, and a character not in hex gives index -1.
        for (int z = 0; z < s.length(); z += 2) {
            temp.write((hex.indexOf(s.charAt(z)) << 4 | hex.indexOf(s.charAt(z + 1))));
        }

        //XOR the bytes with salt
        byte[] result = temp.toByteArray();
        int j = result.length;
        int k = salt_chars.length();
        for (int z = 0; z < j; z++) {
            // XORs with the char code of salt digit z % k, so the pattern repeats every k bytes.
            result[z] = (byte) (result[z] ^ salt_chars.charAt(z % k));
        }

        for (; i < result.length; i = "".length() + 1) {
        }

        return new String(result);
    }

    public static int salt = 423 + 235;

    public static int constantValue() {
        return 0xfffffea8 ^ _u6dfu6e7u6e2u6e0u6e7._ۣۣۤۧ;
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    //z is starting index
    //i is string length, v is encoding key
    public static String decodeChars(short[] s, int z, int i, int v) {
        // Covers s[z] to s[z+i-1]. Each value XOR v is truncated to 16 bits.
        char[] chars = new char[i];
        for (int k = 0; k < i; k++) {
            chars[k] = (char) (s[z + k] ^ v);
        }

        return new String(chars);
    }
}
