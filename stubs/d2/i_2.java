// Stand-in: media3's audio sink under an obfuscated name: its track config and listener types.
package d2;

public interface i_2 {
    class a_2 {
    }

    interface d_2 {
    }
}
