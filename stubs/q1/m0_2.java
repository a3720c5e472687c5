// Stand-in: media3's track groups type under its obfuscated name.
package q1;

public class m0_2 {
}
