package app.script;

import java.io.ByteArrayOutputStream;

import app.api.ApiConstants;

public class ScriptHexDecoder {
  public static int seed = -613;
  // XORs psize shorts of key, starting at index, with seed.
  public static String TS(short[] key, int index, int psize, int seed) {
    char[] result = new char[psize];
    for (int i = 0; i < psize; i++) {
      // The seed parameter hides the static field; key must hold at least index + psize entries or
      // this throws.
      result[i] = (char) (key[index + i] ^ seed);
    }
    return new String(result);
  }
  public static String decode(String s) {
    int j = 0;
    String H = "";
    String E = "";
    // H becomes "0123456789abcde", and E gets (random digit XOR i) appended for i = 0..14, so E
    // differs per call.
    for (int i = 0; i < 15; i++) {
      H += Integer.toHexString(i);
      E += (int) (Math.random() * 10) ^ i;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
    // Two characters per byte, high nibble first; odd-length input throws at charAt(i + 1).
    for (int i = 0; i < s.length(); i += 2)
      baos.write((H.indexOf(s.charAt(i)) << 4 | H.indexOf(s.charAt(i + 1))));
    byte[] bytes_ = baos.toByteArray();
    int J = bytes_.length;
    int l = E.length();
    // Every byte is XORed, cycling through E's characters.
    for (int i = 0; i < J; i++)
      bytes_[i] ^= E.charAt(i % l);
    // j stays at 1 once set, so this loop does not exit for more than one byte.
    for (; j < bytes_.length; j = "".length() + 1) {}
    return new String(bytes_);
  }
  public static int getE(){
    return 0xfffffd62 ^ ApiConstants.seed;
  }
  public static int hashCode(Object o) {return o.hashCode();}

}
