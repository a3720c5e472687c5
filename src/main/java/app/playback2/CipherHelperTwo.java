/*
 * Static helpers with no shared state. decode parses hex pairs into bytes, decodeChars XORs a
 * slice of shorts into a string, computeMask XORs a constant with Offsets.seed, and hash forwards
 * to hashCode.
 */
package app.playback2;

import java.io.ByteArrayOutputStream;

import app.common.Offsets;

public class CipherHelperTwo {

    public static int seed = -652;

    /**
     * offset + count must stay within data.length. Each short is XORed with key and cast to char,
     * so 0x62 ^ 3 becomes 'a'.
     */
    public static String decodeChars(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int index = 0; index < count; index++) {
            chars[index] = ((char) (data[offset + index] ^ key));
        }
        return new String(chars);
    }

    public static String decode(String hex) {
        int counter = 0;
        String digits = "";
        String key = "";
        // digits becomes "0123456789abcde", fifteen characters without 'f'. key gains the decimal
        // text of a random 0–9 value XORed with i on each of the fifteen rounds.
        for (int i = 0; i < 15; i++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // Each character pair becomes one byte, for example "5e" gives 0x5e. A character missing
        // from digits yields -1, and odd input throws at position + 1.
        for (int position = 0; position < hex.length(); position += 2) {
            byteArrayOutputStream.write(digits.indexOf(hex.charAt(position)) << 4 | digits.indexOf(hex.charAt(position + 1)));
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
        // Uses the platform default charset for the conversion.
        return new String(byteArray);
    }

    // mixes a fixed constant with another class's seed
    public static int computeMask() {
        return 0xfffffec5 ^ Offsets.seed;
    }

    /**
     * Throws NullPointerException for a null o.
     */
    public static int hash(Object o) {
        return o.hashCode();
    }
}
