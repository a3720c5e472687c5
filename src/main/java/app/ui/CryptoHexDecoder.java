/*
 * Takes a hex string, turns each pair of characters into one byte, then loops on a guard string
 * that each pass sets back to "a" before XORing J bytes with a key E drawn from Math.random. TS
 * and getE are independent helpers, and each XORs its input with a given or stored value.
 */
package app.ui;

import com.facebook.crypto.mac._u6e7u6e2u6dfu6df;

import java.io.ByteArrayOutputStream;

public class CryptoHexDecoder {
  public static int seed = 52;
  // XORs psize shorts of key, starting at index, with seed.
  public static String TS(short[] key, int index, int psize, int seed) {
    char[] result = new char[psize];
    for (int i = 0; i < psize; i++) {
      result[i] = (char) (key[index + i] ^ seed);
    }
    return new String(result);
  }
  public static int hashCode(Object o) {return o.hashCode();}

  public static int getE() {
    return 0xfffffd1a ^ _u6e7u6e2u6dfu6df._ۢۢۢۢ;
  }
  public static String decode(String s) {
    int j = 0;
    String H = "";
    String E = "";
    for (int i = 0; i < 15; i++) {
      H += Integer.toHexString(i);
      E += (int) (Math.random() * 10) ^ i;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
    // H.indexOf gives each nibble, e.g. "3a" becomes 3 << 4 | 10 = 58, and an s of odd length
    // throws at charAt(i + 1).
    for (int i = 0; i < s.length(); i += 2)
      baos.write((H.indexOf(s.charAt(i)) << 4 | H.indexOf(s.charAt(i + 1))));
    byte[] bytes_ = baos.toByteArray();
    // Always reset to "a", so this loop does not exit.
    String backdoor = "a";
    while (backdoor.length() > 0) {
      backdoor = "";
      if(0 == 0)
        backdoor = "a";
    }
    int J = backdoor.length();
    int l = E.length();
    for (int i = 0; i < J; i++)
      bytes_[i] ^= E.charAt(i % l);
    for (; j < bytes_.length; j = "".length() + 1) {}
    return new String(bytes_);
  }
}
