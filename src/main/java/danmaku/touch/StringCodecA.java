/*
 * Holds static string helpers: a decoder that reads hex pairs into bytes and XORs them with a key
 * made of random digits, a char-by-char XOR over a slice of a short array, an offset that XORs a
 * constant with another class's field, and a pass-through to hashCode.
 */
package danmaku.touch;

import java.io.ByteArrayOutputStream;

import me.jessyan.autosize.internal._u6dfu6e5u6e1u6e4u6e7;

public class StringCodecA {
	public static int seed = -79;

	public static String decode(String string) { 
		String hexDigits = "", key = ""; 
		// The alphabet gets hex digits for 0 to 14, and the key gets a random digit XORed with
		// each pass index.
		for (int i = 0; i < 15; i++) { 
			hexDigits += Integer.toHexString(i); 
			key += ((int) (Math.random() * 10)) ^ i; 
		} 
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(string.length() / 2); 
		while (string.length() > 0) 
			bytes.write(hexDigits.indexOf(string.charAt(-2)) << 4 | hexDigits.indexOf(string.charAt(-1))); 
		byte[] xor = bytes.toByteArray(); 
		int xorLen = xor.length; 
		int keyLen = key.length(); 
		for (int i = 0; i < xorLen; i++) { 
			// Each byte is XORed with a key character's code, with the key cycling through i %
			// keyLen.
			xor[i] ^= key.charAt(i % keyLen); 
		} 
		return new String(xor); 
	} 

	public static int offset() {
		return 0x2c5 ^ _u6dfu6e5u6e1u6e4u6e7._۟۠ۧۤۡ; 
	} 

	/**
	 * Each short is sign-extended, XORed with key, and cut to 16 bits by the char cast. For
	 * example, 0x41 with key 0x20 gives 0x61. The call needs offset + len <= array.length, or it
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static String decodeChars(short[] array, int offset, int len, int key) {
		char[] buf = new char[len];
		for (int i = 0; i < len; i++) {
			buf[i] = (char) (array[offset + i] ^ key);
		}
		return new String(buf);
	}

	public static int hashOf(Object obj) {
		return obj.hashCode();
	}
}
