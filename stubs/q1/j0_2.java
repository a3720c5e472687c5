// Stand-in: media3's timeline under an obfuscated name.
package q1;

public class j0_2 {
    public boolean empty = true;

    /** Whether the timeline is empty. */
    public boolean s() {
        return empty;
    }
}
