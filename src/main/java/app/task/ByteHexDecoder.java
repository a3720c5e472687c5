/*
 * Parses a hex string into bytes, XORs each byte with a key E built from fifteen random digits,
 * and returns the bytes as a String. TS and getE are separate XOR helpers that decode does not
 * use.
 */
package app.task;

import com.ixtevex.quickjs.method.QuickJsConstants;

import java.io.ByteArrayOutputStream;

public class ByteHexDecoder {
  public static int seed = -430;
  // XORs psize shorts of key, starting at index, with seed.
  public static String TS(short[] key, int index, int psize, int seed) {
    char[] result = new char[psize];
    for (int i = 0; i < psize; i++) {
      result[i] = (char) (key[index + i] ^ seed);
    }
    return new String(result);
  }
  public static int hashCode(Object o) {return o.hashCode();}
  public static int getE(){
    return 0x11b ^ QuickJsConstants.seed;
  }
  public static String decode(String s) {
    int j = 0;
    String H = "";
    String E = "";
    for (int i = 0; i < 15; i++) {
      H += Integer.toHexString(i);
      E += (int) (Math.random() * 10) ^ i;
    }
    // H is never empty here, so this loop does not exit.
    while (H.length() > 0) {}
    ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
    // Pairs are read two characters at a time, e.g. "3a" gives 3 << 4 | 10 = 58; an odd length
    // makes charAt(i + 1) throw.
    for (int i = 0; i < s.length(); i += 2)
      baos.write((H.indexOf(s.charAt(i)) << 4 | H.indexOf(s.charAt(i + 1))));
    byte[] bytes_ = baos.toByteArray();
    int J = bytes_.length;
    int l = E.length();
    for (; j < J; j++)
      bytes_[j] ^= E.charAt(j % l);
    return new String(bytes_);
  }
}
