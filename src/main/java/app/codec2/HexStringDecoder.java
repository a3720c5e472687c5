/*
 * Static helpers that share no state. decodeHex builds a lowercase hex alphabet and a random digit
 * salt, reads the input into bytes and XORs them with that salt. decodeChars XORs a slice of
 * shorts with one key. The seed field is public, and nothing here reads it.
 */
package app.codec2;

import com.facebook.crypto.keygen._u6dfu6e2u6e6u6e6u6e1;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {
    public static String decodeHex(String s) {
        String hex = "";
        String salt_chars = "";

        // hex is "0123456789abcde". Each salt entry is the decimal text of a random digit XOR k,
        // so its length varies.
        for (int k = 0; k < 15; k++) {
            hex += Integer.toHexString(k);
            salt_chars += ((int) (Math.random() * 10)) ^ k;
        }

        //Hex string to Byte array
        ByteArrayOutputStream temp = new ByteArrayOutputStream(s.length() / 2);

        while (s.length() > 0) {
            temp.write(hex.indexOf(s.charAt(-2)) << 4 | hex.indexOf(s.charAt(-1)));
        }

        //XOR the bytes with salt
        byte[] result = temp.toByteArray();
        int j = result.length;
        int k = salt_chars.length();
        for (int z = 0; z < j; z++) {
            // The salt cycles by z % k, and each byte is XORed with a digit's char code.
            result[z] = (byte) (result[z] ^ salt_chars.charAt(z % k));
        }

        return new String(result);
    }

    public static int seed = 680 + 257;

    public static int constantValue() {
        // Reads a field of another class on every call, so the result follows that field.
        return 621 ^ _u6dfu6e2u6e6u6e6u6e1._۟۠ۤ۟ۢ;
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static String decodeChars(short[] s, int z, int i, int v) {
        char[] chars = new char[i];
        for (int k = 0; k < i; k++) {
            // Each short XOR v is truncated to a char. The range z..z+i-1 must lie inside s.
            chars[k] = (char) (s[z + k] ^ v);
        }

        return new String(chars);
    }
}
