// Stand-in: media3's media load data under its obfuscated name (compiled for the app's merged task class).
package p2;

public class u_2 {
}
