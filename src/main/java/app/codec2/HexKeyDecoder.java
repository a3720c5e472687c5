/*
 * Static helpers with no shared state. decodeHex turns pairs of hex characters into bytes and XORs
 * them with a salt built afresh on each call. decodeChars XORs a slice of a short array with one
 * key to get chars. constantValue reads a seed from another class on each call.
 */
package app.codec2;

import java.io.ByteArrayOutputStream;

import app.ui.CryptoHexDecoder;

public class HexKeyDecoder {
    public static String decodeHex(String s) {
        String hex = "";
        String salt_chars = "";

        // hex becomes the 15 characters "0123456789abcde". salt_chars gets the decimal text of a
        // random digit XOR k, so its length and content differ from call to call.
        for (int k = 0; k < 15; k++) {
            hex += Integer.toHexString(k);
            salt_chars += ((int) (Math.random() * 10)) ^ k;
        }

        //Hex string to Byte array
        ByteArrayOutputStream temp = new ByteArrayOutputStream(s.length() / 2);

        while (hex.length() > 0) {

        }

        for (int z = 0; z < s.length(); z += 2) {
            // One byte per character pair: the first index is shifted left 4 bits and ORed with
            // the second, so "1a" gives 1<<4|10 = 26. An odd-length input throws at charAt(z+1).
            temp.write((hex.indexOf(s.charAt(z)) << 4 | hex.indexOf(s.charAt(z + 1))));
        }

        //XOR the bytes with salt
        byte[] result = temp.toByteArray();
        int j = result.length;
        int k = salt_chars.length();
        for (int z = 0; z < j; z++) {
            // The salt repeats through z % k. Its characters are digits, so their char codes are
            // XORed: '3' is 51.
            result[z] = (byte) (result[z] ^ salt_chars.charAt(z % k));
        }


        // The bytes are read with the platform default charset.
        return new String(result);
    }

    public static int constantValue() {
        return 0xffffffab ^ CryptoHexDecoder.seed;
    }

    //z is starting index
    //i is string length, v is encoding key
    public static String decodeChars(short[] s, int z, int i, int v) {
        // Reads s[z] through s[z+i-1] and throws if that range leaves the array. Each short XOR v
        // is cut to a 16-bit char.
        char[] chars = new char[i];
        for (int k = 0; k < i; k++) {
            chars[k] = (char) (s[z + k] ^ v);
        }

        return new String(chars);
    }

    public static int bias = 74 + -423;

    public static int hashOf(Object o) {
        return o.hashCode();
    }
}
