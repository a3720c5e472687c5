/*
 * Turns encoded data back into strings. decodeChars XORs each short with a key, while decode turns
 * a hex string into bytes and XORs them with a key string before building the result.
 */
package app.support;

import java.io.ByteArrayOutputStream;

import app.keys.KeyTable;

public class StringDecoderA {
    public static int offset = -(37 + 223);

    // shorts为每个字符的编码 ^ key
    public static String decodeChars(short[] shorts, int startIdx, int len, int key) {
        // Reads len shorts starting at startIdx. For example, shorts {70} with key 7 gives
        // 70^7=65, the char 'A'. A range past the array end throws ArrayIndexOutOfBoundsException.
        char[] cs = new char[len];
        for (int i = 0; i < len; i++)
            cs[i] = (char) (shorts[startIdx + i] ^ key);
        return new String(cs);
    }

    public static String decode(String hexString) {
        String baseString = "";
        String xk = "";
        // baseString becomes the fifteen characters "0123456789abcde", while xk gets one decimal
        // number per step, a random digit XOR i.
        for (int i = 0; i < 15; i++) {
            baseString += Integer.toHexString(i);
            int cccc = (int) (Math.random() * 10);
            xk += (cccc ^ i);
        }

        int len = hexString.length() / 2;

        ByteArrayOutputStream baos = new ByteArrayOutputStream(len);
        // Each hex pair becomes one byte built from the two baseString positions; an odd-length
        // input throws at charAt(i + 1).
        for (int i = 0; i < hexString.length(); i += 2) {
            int even = baseString.indexOf(hexString.charAt(i + 0));
            int odd = baseString.indexOf(hexString.charAt(i + 1));
            baos.write((even << 4) | odd);
        }

        byte[] dataByte = baos.toByteArray();


        int xorKeyLen = xk.length();
        for (int i = 0; i < dataByte.length; i++) {
            dataByte[i] ^= xk.charAt((i % xorKeyLen));
        }

        // never ends once dataByte holds two or more bytes
        for (int i = 0; i < dataByte.length; i = "".length() + 1) {
        }
        return new String(dataByte);
    }

    public static int key() {
        return 0x2df ^ KeyTable.seed;
    }

    public static int hash(Object o) {
        return o.hashCode();
    }
}
