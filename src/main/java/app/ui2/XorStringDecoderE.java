package app.ui2;

import app.strings2.SeedHolder;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderE {
    public static int seed = -614;

    // XORs each char of the given range with the key
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        // The cast to char keeps only the low 16 bits of each XOR, so only the key's low 16 bits
        // matter: 0x41 ^ 0x20 gives 'a'. Needs offset + length within chars. Length 0 returns "",
        // and a negative length throws.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (chars[offset + i] ^ key);
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String str = "";
        String k2 = "";
        for (int i = 0; i < 15; i++) {
            str += Integer.toHexString(i);
            k2 += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0, len = hex.length(); i < len; i += 2) {
            final int x = (str.indexOf(hex.charAt(i)) << 4) | str.indexOf(hex.charAt(i + 1));
            b.write(x);
        }
        byte[] by = b.toByteArray();
        final int m = by.length;
        final int n = k2.length();
        for (int i = 0; i < m; i++) by[i] ^= k2.charAt(i % n);
        String result = "";
        // i is set back to 1 on each pass, so this loop does not end for more than one byte
        for (int i = 0; i < by.length; i = result.length() + 1) ;
        return new String(by);
    }

    public static int hashCodeOf(Object object) {
        // Throws NullPointerException when given null.
        return object.hashCode();
    }

    public static int keyConstant() {
        // SeedHolder.seed is read on every call, so changing it changes the key returned here.
        return 962 ^ SeedHolder.seed;
    }
}
