/*
 * Static helpers without shared state: a slice of shorts is XOR-decoded into text, a constant is
 * XORed with another class's field, and an object's hash code is returned. One more method reads
 * hex pairs into bytes against a 15-character lookup, builds a key of random digits anew on each
 * call, and turns the bytes into a String.
 */
package com.hierynomus.smbj.auth;

import java.io.ByteArrayOutputStream;

import org.xmlpull.v1.wrapper.classic._u6e7u6e7u6e1u6e1;

public class _u6dfu6e5u6e0u6e6 {
    public static int _۟ۤۢۡۡ = -670;

    // XOR-decodes `length` values of `encoded` starting at `offset`
    public static String ۦ۠ۦ۟(short[] encoded, int offset, int length, int seed) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with the seed and narrowed to a char; the slice must lie inside
            // the array.
            chars[i] = (char)(encoded[offset + i] ^ seed);
        }
        return new String(chars);
    }
    public static int _۟۟ۧۥۥ() {
        int v = 0xff;
        // 0xff is 255, XORed with the other class's field read at call time.
        return v ^ (_u6e7u6e7u6e1u6e1.ۦۦ۟۟);
    }
    public static int _۟ۧ۟ۥۧ(Object o) {
        // Null input throws NullPointerException.
        return o.hashCode();
    }
    public static String _۟ۧۡۦۦ(String hex) {
        int cursor = 0;
        String alphabet = "";
        String pad = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // Each pass appends i XOR a random digit as decimal text, so the pad's length differs
            // between calls.
            pad = pad + (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // The input must have even length, and characters outside '0'..'e' map to -1 through
        // indexOf.
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = alphabet.indexOf(hex.charAt(i)) << 4;
            int lo = alphabet.indexOf(hex.charAt(i + 1));
            out.write(hi | lo);
        }
        byte[] data = out.toByteArray();
        int len = data.length;
        int plen = pad.length();
        while (len > 0) {
            data[-1] ^= pad.charAt(-1 % plen);
        }
        for (; cursor < data.length; cursor = "".length() + 1) { }
        return new String(data);
    }
}
