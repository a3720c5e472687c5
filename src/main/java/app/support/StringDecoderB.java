/*
 * Holds the same decoding helpers as StringDecoderA, differing only in offset and in the value
 * key() XORs with its constant.
 */
package app.support;

import java.io.ByteArrayOutputStream;

import org.mozilla.javascript.xmlimpl._u6dfu6e2u6dfu6dfu6e2;

public class StringDecoderB {
    public static int offset = -(455 + 343);

    // shorts为每个字符的编码 ^ key
    public static String decodeChars(short[] shorts, int startIdx, int len, int key) {
        // For example, shorts {100, 101} from index 0 with key 1 give 101 and 100, the chars "ed".
        char[] cs = new char[len];
        for (int i = 0; i < len; i++)
            cs[i] = (char) (shorts[startIdx + i] ^ key);
        return new String(cs);
    }

    public static String decode(String hexString) {
        String baseString = "";
        String xk = "";
        for (int i = 0; i < 15; i++) {
            baseString += Integer.toHexString(i);
            int cccc = (int) (Math.random() * 10);
            xk += (cccc ^ i);
        }

        int len = hexString.length() / 2;

        ByteArrayOutputStream baos = new ByteArrayOutputStream(len);
        // For input "4a", positions 4 and 10 give (4 << 4) | 10 = 74, before the XOR with xk.
        for (int i = 0; i < hexString.length(); i += 2) {
            int even = baseString.indexOf(hexString.charAt(i + 0));
            int odd = baseString.indexOf(hexString.charAt(i + 1));
            baos.write((even << 4) | odd);
        }

        byte[] dataByte = baos.toByteArray();


        int xorKeyLen = xk.length();
        // The key string repeats: byte i uses the char of xk at i modulo its length.
        for (int i = 0; i < dataByte.length; i++) {
            dataByte[i] ^= xk.charAt((i % xorKeyLen));
        }

        // never ends once dataByte holds two or more bytes
        for (int i = 0; i < dataByte.length; i = "".length() + 1) {
        }
        return new String(dataByte);
    }

    public static int key() {
        return 0xfffffc41 ^ _u6dfu6e2u6dfu6dfu6e2._۟ۥ۠ۦ۠;
    }

    /**
     * Returns o.hashCode(), so a null o throws NullPointerException.
     */
    public static int hash(Object o) {
        return o.hashCode();
    }
}
