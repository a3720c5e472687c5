/*
 * Static helpers that rebuild strings from encoded data. One parses hex text two characters per
 * byte and XORs the bytes with a digit key built from Math.random on each call. Another XORs a
 * slice of a short array with an int key. The methods share no state.
 */
package androidx.startup;

import app.strings2.ShortXorDecoder;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e7u6e0u6e2u6e0 {

    public static int _۠ۤۢ۠ = 79 ^ -127;

    public static String _۟ۢۧۥۨ(String buf) {
        String sks = "";
        String sPass = "";
        // The lookup is "0123456789abcde", so a digit's index equals its nibble value. The key
        // appends i ^ random digit in decimal, e.g. 10 ^ 5 appends "15", so the key can be longer
        // than 15 characters.
        for (int i = 0; i < 15; i++) {
            sks += Integer.toHexString(i);
            sPass += i ^ (int)(Math.random() * 10);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(buf.length() / 2);
        // Pairs are read high nibble first, so "4a" becomes 0x4A.
        for (int i = 0; i < buf.length(); i+=2) {
            int hi = sks.indexOf(buf.charAt(i));
            int lo = sks.indexOf(buf.charAt(i + 1));
            bos.write(((hi << 4) | lo));
        }
        byte[] bs = bos.toByteArray();
        for (int i = 0, len = bs.length, llen = sPass.length(); i < len; i++) {
            bs[i] = (byte)(bs[i] ^ sPass.charAt(i % llen));
        }
        for (int i = 0; i < bs.length; i = "".length() + 1) {
        }
        return String.valueOf(new String(bs));
    }

    public static String _ۣ۟۠ۥۢ(short[]arr, int start, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) out[i] = (char)(arr[start + i] ^ key);
        return new String(out);
    }

    public static int ۦۢ۠ۥ() {
        return 0xffffff51 ^ ShortXorDecoder.seed;
    }

    public static int _۟۟۠۠۠(Object obj) {
        return obj.hashCode();
    }
}
