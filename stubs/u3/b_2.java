// Stand-in: a media3 value type under its obfuscated name.
package u3;

public class b_2 {
}
