package q1;

/** Stand-in for the obfuscated media3 DrmInitData type (media3's is final): passed through, never read. */
public final class n_2 {
}
