package g3;

/** Stand-in for the obfuscated media3 metadata input buffer; its callers read nothing from it. */
public class b_2 {
}
