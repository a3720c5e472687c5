/*
 * Static helpers with no shared state. decodeChars XORs shorts into characters, computeMask mixes
 * a constant with Tokens.seed, and hash returns hashCode. decode builds a hex alphabet and a
 * random key, then parses hex into bytes and XORs them with that key.
 */
package app.codec4;

import java.io.ByteArrayOutputStream;

import app.text.Tokens;

public class CodecHelperTwo {

    public static int seed = -311;

    /**
     * Requires offset + count <= data.length. Each result char is the short XORed with key,
     * truncated to 16 bits; for example, 0x41 ^ 0x20 gives 'a'.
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
        return 0x3ef ^ Tokens.seed;
    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String decode(String hex) {
        int counter = 0;
        String digits = "";
        String key = "";
        // digits ends as "0123456789abcde". key collects fifteen random 0–9 values, each XORed
        // with i, written in decimal.
        for (int i = 0; i < 15; i++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // negative indexes, so only empty input gets past this loop
        while (hex.length() > 0) {
            byteArrayOutputStream.write(digits.indexOf(hex.charAt(-2)) << 4 | digits.indexOf(hex.charAt(-1)));
        }
        // With empty input, byteArray is empty and the XOR loop below does nothing, so the result
        // is "".
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = key.length();
        // Every byte is XORed with key.charAt(counter % keyLength), wrapping around key when the
        // data is longer.
        for (; counter < length; counter++) {
            byteArray[counter] = (byte) (byteArray[counter] ^ key.charAt(counter % keyLength));
        }
        String result = new String(byteArray);
        return result;
    }
}
