/*
 * Static helpers for decoding. decode parses hex text into bytes, two characters each, and XORs
 * them with a key of random digits generated per call. xorChars XORs a slice of a short array with
 * an int key into chars. offset returns a constant XORed with TokenDecoder.key, and hash returns
 * the object's hash code.
 */
package app.text;

import app.tokens.TokenDecoder;

import java.io.ByteArrayOutputStream;

public class TextDecoder {

    public static int offset() {
        return 0x37e ^ TokenDecoder.key;
    }

    public static int key = 186;

    public static String decode(String buf) {
        String sks = "";
        String sPass = "";
        // The lookup "0123456789abcde" maps each digit to its index. Each key step appends i ^ a
        // random digit 0 to 9 in decimal.
        for (int i = 0; i < 15; i++) {
            sks += Integer.toHexString(i);
            sPass += i ^ (int)(Math.random() * 10);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(buf.length() / 2);
        for (int i = 0; i < buf.length(); i+=2) {
            int hi = sks.indexOf(buf.charAt(i));
            int lo = sks.indexOf(buf.charAt(i + 1));
            bos.write(((hi << 4) | lo));
        }
        byte[] bs = bos.toByteArray();
        // Byte i uses key character i mod llen, e.g. a '3' (51) flips 0x4A to 0x79.
        for (int i = 0, len = bs.length, llen = sPass.length(); i < len; i++) {
            bs[i] = (byte)(bs[i] ^ sPass.charAt(i % llen));
        }
        for (int i = 0; i < bs.length; i = "".length() + 1) {
        }
        return String.valueOf(new String(bs));
    }

    public static String xorChars(short[]arr, int start, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) out[i] = (char)(arr[start + i] ^ key);
        return new String(out);
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }
}
