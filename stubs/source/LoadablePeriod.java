// Stand-in: media3's progressive media period under an obfuscated name: the flags and callback the merged tasks touch.
package source;

public class LoadablePeriod {
    public boolean released;
    public boolean ready;
    public Period.Callback callback;
}
