/*
 * Static helpers that turn encoded input into strings. decodeChars XORs a slice of a short array
 * with a key. decodeXor parses hex pairs into bytes and XORs them all with a key pool built on
 * each call. getKey XORs a constant with an external key field.
 */
package app.text3;

import java.io.ByteArrayOutputStream;

import keytables.KeyTableO7;

public class XorStringDecoder {
    public static int seed = -593;

    /**
     * Builds length chars from encoded[offset] onward, each one XORed with key, e.g. 0x43 ^ 2
     * gives 'A'.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars [i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns hashCode, so a null target throws NullPointerException.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }
    
    public static String decodeXor(String encoded) {
        String hexPool = "";
        String keyPool = "";
        // hexPool holds digits 0 to e, whose indexes equal their values. keyPool holds the decimal
        // text of i XOR a random 0 to 9 for each i.
        for (int i = 0; i < 15; i++) {
            hexPool += Integer.toHexString(i);
            keyPool += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); i += 2) {
            // Two characters make one byte: the high index shifted left 4, OR the low one. For
            // example, "1f" gives 1 << 4 | -1. Odd-length input throws at charAt(i + 1).
            baos.write(hexPool.indexOf(encoded.charAt(i)) << 4 | hexPool.indexOf(encoded.charAt(i + 1)));
        }

        byte[] data = baos.toByteArray();
        int dataLength = data.length;
        int keyPoolLength = keyPool.length();

        // Every byte is XORed with keyPool's character at i mod the pool length, wrapping around
        // for longer data.
        for (int i = 0; i < dataLength; i++) {
            data[i] ^= keyPool.charAt(i % keyPoolLength);
        }
        
        // i stays at 1, so this loop only ends for data shorter than two bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }

        return new String(data);
    }

    public static int getKey() {
        // XORs the literal with KeyTableO7.key.
        return -678 ^ KeyTableO7.key;
    }
}
