/*
 * Static helpers with no shared state. decodeChars XORs shorts into text, computeMask combines a
 * constant with a field of _u6dfu6e1u6e7u6e4u6e3, and hash returns hashCode. decode builds a hex
 * alphabet and a random key, then parses hex pairs and XORs each byte with the key.
 */
package app.playback2;

import androidx.lifecycle._u6dfu6e1u6e7u6e4u6e3;

import java.io.ByteArrayOutputStream;

public class CipherHelperThree {

    public static int seed = 449;

    /**
     * Covers entries offset to offset + count - 1, which must exist in data. Each becomes
     * (char)(entry ^ key); for example, 0x60 ^ 1 gives 'a'.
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
        // Builds digits "0123456789abcde" and a key of fifteen random 0–9 values XORed with their
        // round index.
        for (int i = 0; i < 15; i++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        // digits is never empty, so this loop never ends
        while (digits.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // Hex pairs map to bytes through their indexes in digits, so "3d" becomes 0x3d. Characters
        // outside digits give -1, and an odd length throws.
        for (int position = 0; position < hex.length(); position += 2) {
            byteArrayOutputStream.write(digits.indexOf(hex.charAt(position)) << 4 | digits.indexOf(hex.charAt(position + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int byteCount = byteArray.length;
        int keyLength = key.length();
        // XORs every byte with the key character at counter % keyLength, cycling over key.
        for (; counter < byteCount; counter++) {
            byteArray[counter] ^= key.charAt(counter % keyLength);
        }
        return new String(byteArray);
    }

    // mixes a fixed constant with another class's seed
    public static int computeMask() {
        return 0xfffffd74 ^ _u6dfu6e1u6e7u6e4u6e3._۟ۢۡۧۦ;
    }

    /**
     * A null argument raises NullPointerException.
     */
    public static int hash(Object o) {
        return o.hashCode();
    }
}
