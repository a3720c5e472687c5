// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package app.playlist;

import android.net.Uri;

public class PlaylistTracker {
    public static class PlaylistBundle {
        public boolean loadPending;
        public Uri loaded;

        public void loadPlaylist(Uri uri) {
            loaded = uri;
        }
    }
}
