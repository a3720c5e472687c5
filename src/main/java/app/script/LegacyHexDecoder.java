/*
 * Builds a hex digit table H and a random key E, turns the input into bytes, XORs them with E
 * cyclically and returns a String. TS and getE are separate helpers that XOR with the values they
 * are given.
 */
package app.script;

import androidx.appcompat.app.u6e6u6e0u6e0u6e7;

import java.io.ByteArrayOutputStream;

public class LegacyHexDecoder {
  public static int seed = 676;
  // XORs psize shorts of key, starting at index, with seed.
  public static String TS(short[] key, int index, int psize, int seed) {
    char[] result = new char[psize];
    for (int i = 0; i < psize; i++) {
      result[i] = (char) (key[index + i] ^ seed);
    }
    return new String(result);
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
    // For an empty s the loop is skipped, so the byte array and the result are empty.
    while (s.length() > 0)
      baos.write((H.indexOf(s.charAt(-2)) << 4 | H
          .indexOf(s.charAt(-1))));
    byte[] bytes_ = baos.toByteArray();
    int J = bytes_.length;
    int l = E.length();
    for (; j < J; j++)
      bytes_[j] ^= E.charAt(j % l);
    return new String(bytes_);
  }
  public static int getE(){
    return 0xfffffc81 ^ u6e6u6e0u6e0u6e7._۟ۧ۠۟ۨ;
  }
  public static int hashCode(Object o) {return o.hashCode();}

}
