// Stand-in: a media3 consumer type under its obfuscated name.
package t1;

public interface e_2 {
    void accept(Object value);
}
