// Stand-in: media3's event flag set under its obfuscated name (compiled for the app's merged listener class).
package q1;

public final class q_2 {
}
