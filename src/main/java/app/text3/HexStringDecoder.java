/*
 * Static helpers that turn encoded input into strings. decodeChars XORs a slice of a short array
 * with a key, and decodeHex reads hex text and XORs its bytes with a key pool built on each call.
 * getKey XORs a constant with an external key field.
 */
package app.text3;

import java.io.ByteArrayOutputStream;

import keys.KeyTableR3;

public class HexStringDecoder {

    public static int seed = -954;

    /**
     * Reads length values starting at offset and XORs each with key, e.g. 0x43 ^ 2 gives 'A'. It
     * throws ArrayIndexOutOfBoundsException if offset + length passes the array end.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars [i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Delegates to hashCode, so a null target throws NullPointerException.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }
    
    public static String decodeHex(String encoded) {
        String hexPool = "";
        String keyPool = "";
        // hexPool gets the hex digits 0 to e, so a digit's index in it is its value. keyPool gets
        // the decimal text of i XOR a random 0 to 9 at each step.
        for (int i = 0; i < 15; i++) {
            hexPool += Integer.toHexString(i);
            keyPool += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);

        // negative indices: any non-empty input throws here
        while (encoded.length() > 0) {
            baos.write(hexPool.indexOf(encoded.charAt(-2)) << 4 | hexPool.indexOf(encoded.charAt(-1)));
        }

        byte[] data = baos.toByteArray();
        int dataLength = data.length;
        int keyPoolLength = keyPool.length();

        for (int i = 0; i < dataLength; i++) {
            // Cycles through keyPool characters, so byte i is XORed with character i mod the pool
            // length.
            data[i] ^= keyPool.charAt(i % keyPoolLength);
        }

        return new String(data);
    }

    public static int getKey() {
        // XORs the literal with KeyTableR3.key.
        return 173 ^ KeyTableR3.key;
    }
}
