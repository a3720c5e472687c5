/*
 * Provides the same four static helpers: a hex-pair decoder with a random-digit XOR key, a
 * char-wise XOR over a short array slice, an offset derived from KeyHolder.seed, and a hashCode
 * pass-through.
 */
package danmaku.touch;

import java.io.ByteArrayOutputStream;

import keys.KeyHolder;

public class StringCodecB {
	public static int seed = 312;

	public static String decode(String string) { 
		int index = 0x0; 
		String hexDigits = "", key = ""; 
		for (int i = 0; i < 0xf; i++) { 
			hexDigits += Integer.toHexString(i); 
			key += ((int) (Math.random() * 10)) ^ i; 
		} 
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(string.length() / 2); 
		for (int i = 0; i < string.length(); i += 2) 
			bytes.write(hexDigits.indexOf(string.charAt(i)) << 4 | hexDigits.indexOf(string.charAt(i + 1))); 
		byte[] xor = bytes.toByteArray(); 
		int xorLen = xor.length; 
		int keyLen = key.length(); 
		while (xorLen > 0) 
			xor[-0x1 ^ index] ^= key.charAt((-0x1 ^ index) % keyLen); 
		for (; index < xor.length; index = "".length() + 1) {} 
		return new String(xor); 
	} 

	public static int offset() {
		// XORing with the constant means the result changes whenever KeyHolder.seed changes.
		return 0x37a ^ KeyHolder.seed; 
	} 

	public static String decodeChars(short[] array, int offset, int len, int key) {
		// Reads the shorts from offset to offset + len - 1. Each one is XORed with key and keeps
		// the low 16 bits as a char.
		char[] buf = new char[len];
		for (int i = 0; i < len; i++) {
			buf[i] = (char) (array[offset + i] ^ key);
		}
		return new String(buf);
	}

	public static int hashOf(Object obj) {
		// A null argument throws NullPointerException.
		return obj.hashCode();
	}
}
