// Stand-in: media3's audio attributes type under its obfuscated name.
package q1;

public class d_2 {
}
