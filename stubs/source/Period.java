// Stand-in: media3's media period under an obfuscated name: its callback.
package source;

public class Period {
    public interface Callback {
        void onContinueLoadingRequested(Object period);
    }
}
