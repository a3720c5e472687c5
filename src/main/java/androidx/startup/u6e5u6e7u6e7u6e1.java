/*
 * Static helpers for turning encoded input into strings. The hex decoder rebuilds one byte per two
 * characters and XORs it with a digit key made fresh from Math.random. The array variant XORs each
 * short of a slice with a given key. The other helpers return a constant mixed with
 * HexDecoder.key, or a hash code.
 */
package androidx.startup;

import app.hex.HexDecoder;

import java.io.ByteArrayOutputStream;

public class u6e5u6e7u6e7u6e1 {

    public static int _۠ۦۢ۠ = 131;

    public static String _۟۠۟۟ۥ(String buf) {
        String sks = "";
        String sPass = "";
        for (int i = 0; i < 15; i++) {
            sks += Integer.toHexString(i);
            sPass += i ^ (int)(Math.random() * 10);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(buf.length() / 2);
        // An odd-length input throws StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < buf.length(); i+=2) {
            int hi = sks.indexOf(buf.charAt(i));
            int lo = sks.indexOf(buf.charAt(i + 1));
            bos.write(((hi << 4) | lo));
        }
        byte[] bs = bos.toByteArray();
        // Byte i is XORed with key character i mod the key length, so the key repeats; e.g. '3'
        // (51) turns 0x4A into 0x79.
        for (int i = 0, len = bs.length, llen = sPass.length(); i < len; i++) {
            bs[i] = (byte)(bs[i] ^ sPass.charAt(i % llen));
        }
        for (int i = 0; i < bs.length; i = "".length() + 1) {
        }
        return String.valueOf(new String(bs));
    }

    public static String _۟ۧۦۣۥ(short[]arr, int start, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) out[i] = (char)(arr[start + i] ^ key);
        return new String(out);
    }

    public static int _۟ۤۢۧۨ() {
        return 0x253 ^ HexDecoder.key;
    }

    public static int _۟ۥۢ۟ۦ(Object obj) {
        return obj.hashCode();
    }
}
