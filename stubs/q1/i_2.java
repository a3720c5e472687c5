// Stand-in: media3's C constants under their obfuscated name: the DRM scheme UUIDs.
package q1;

import androidx.media3.common.C;

import java.util.UUID;

public final class i_2 {
    public static final UUID a = C.UUID_NIL;
    public static final UUID c = C.CLEARKEY_UUID;
    public static final UUID d = C.WIDEVINE_UUID;
    public static final UUID e = C.PLAYREADY_UUID;
}
