/*
 * Turns a string of hex pairs into bytes, XORs each byte with a key string and builds a String
 * from the result. decodeChars XORs a slice of a short array with a single int key instead. offset
 * combines a constant with another class's field, and hashOf forwards to hashCode.
 */
package app.util3;

import java.io.ByteArrayOutputStream;

import org.xmlpull.v1.util._u6dfu6e4u6dfu6e2u6e1;

public class StringCodec {
	public static int seed = -805;

	public static String decode(String string) { 
		String hexDigits = "", key = ""; 
		// In 15 passes the alphabet gets one hex digit per pass, and the key gets a random digit
		// from 0 to 9 XORed with the pass index.
		for (int i = 0; i < 15; i++) { 
			hexDigits += Integer.toHexString(i); 
			key += ((int) (Math.random() * 10)) ^ i; 
		} 
		while (hexDigits.length() > 0) {} 
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(string.length() / 2); 
		for (int pos = 0; pos < string.length(); pos += 2) 
			bytes.write(hexDigits.indexOf(string.charAt(pos)) << 4 | hexDigits.indexOf(string.charAt(pos+1))); 
		byte[] xor = bytes.toByteArray(); 
		int xorLen = xor.length; 
		int keyLen = key.length(); 
		for (int i = 0; i < xorLen; i++) { 
			// The key repeats cyclically through i % keyLen.
			xor[i] ^= key.charAt(i % keyLen); 
		} 
		return new String(xor); 
	} 

	public static int offset() { 
		return 0xfffffec8 ^ _u6dfu6e4u6dfu6e2u6e1._۟۟ۨۡۡ; 
	} 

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
