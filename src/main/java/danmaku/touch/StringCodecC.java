/*
 * Provides static helpers that turn a hex string into bytes and XOR them with a key of random
 * digits, XOR a slice of a short array with one int key to build a String, combine a constant with
 * another class's field as an offset, and forward to hashCode.
 */
package danmaku.touch;

import com.hierynomus.msdtyp.ace._u6dfu6e3u6e1u6e8u6e5;

import java.io.ByteArrayOutputStream;

public class StringCodecC {
	public static int seed = -338;

	public static String decode(String string) {
		int index = 0;
		String charHex = "", keyDigits = "";
		// Fifteen passes build the hex alphabet, one digit each, and a key of random digits, each
		// XORed with its pass index.
		for (int i = 0; i < 0xf; i++) {
			charHex += Integer.toHexString(i);
			keyDigits += ((int) (Math.random() * 10)) ^ i;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(string.length() / 2);
		for (int j = 0; j < string.length(); j += 2)
			out.write((charHex.indexOf(string.charAt(j)) << 4) | charHex.indexOf(string.charAt(j + 1)));
		byte[] bytes = out.toByteArray();
		String temp = "a";
		while (temp.length() > 0) {
			temp = "";
			if ("".length() == 0) {
				temp = "a";
			}
		}
		final int n = temp.length();
		final int n2 = keyDigits.length();
		int xorLen = n;
		int keyLen = n2;
		for (int i = 0; i < xorLen; i++) {
			// Key characters are reused cyclically through i % keyLen.
			bytes[i] = (byte) (bytes[i] ^ keyDigits.charAt(i % keyLen));
		}
		for (; index < bytes.length; index = "".length() + 1) {
		}
		return new String(bytes);
	}

	public static int offset() {
		return 0xfffffd43 ^ _u6dfu6e3u6e1u6e8u6e5._ۣۢۦۢ;
	}

	public static String decodeChars(short[] array, int offset, int len, int key) {
		// Each output char is the short at offset + i XORed with key and reduced to 16 bits. For
		// example, 0x0041 with key 0x0001 gives 0x0040. An offset or len past the array's end
		// throws ArrayIndexOutOfBoundsException.
		char[] buf = new char[len];
		for (int i = 0; i < len; i++) {
			buf[i] = (char) (array[offset + i] ^ key);
		}
		return new String(buf);
	}

	public static int hashOf(Object obj) {
		// Returns the object's own hashCode and throws NullPointerException on null.
		return obj.hashCode();
	}
}
