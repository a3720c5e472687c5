// Stand-in: media3's media item under its obfuscated name, holding the media3 MediaItem it stands for; its builder hands on to MediaItem.Builder.
package q1;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class u_2 {
    public static final u_2 g_2 = new u_2(MediaItem.EMPTY);
    public final MediaItem item;

    public u_2(MediaItem item) {
        this.item = item;
    }

    /** The builder: uri, mime type, DRM and subtitles. */
    public static final class c_2 {
        public Uri b;
        public String c;
        public f_2.a_2 e;
        public List<?> h;

        public u_2 a() {
            MediaItem.Builder builder = new MediaItem.Builder().setUri(b).setMimeType(c);
            // Only a DRM builder made from an existing configuration is applied, and that
            // configuration is used unchanged, so a license uri set later on b is dropped; media3
            // also builds a DRM configuration from a scheme alone.
            if (e != null && e.config != null) builder.setDrmConfiguration(e.config.config);
            if (h != null) {
                List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
                for (Object subtitle : h) subtitles.add((MediaItem.SubtitleConfiguration) subtitle);
                builder.setSubtitleConfigurations(subtitles);
            }
            return new u_2(builder.build());
        }
    }

    /** A DRM configuration. */
    public static final class f_2 {
        public final MediaItem.DrmConfiguration config;

        public f_2(a_2 builder) {
            config = new MediaItem.DrmConfiguration.Builder(builder.uuid).setLicenseUri(builder.b).build();
        }

        public static final class a_2 {
            public final UUID uuid;
            public final f_2 config;
            public Uri b;

            public a_2(UUID uuid) {
                this.uuid = uuid;
                this.config = null;
            }

            public a_2(f_2 config) {
                this.uuid = config.config.scheme;
                this.config = config;
            }
        }
    }
}
