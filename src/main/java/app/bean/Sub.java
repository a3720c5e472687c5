/*
 * Turns a subtitle's url, name and language into a Media3 subtitle configuration; with no format
 * set, the MIME type is inferred from the url by MediaSources.
 */
package app.bean;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import app.support.MediaSources;

/** An external subtitle of a stream. */
public final class Sub {
    private String url;
    private String name;
    private String lang;
    private String format;

    public MediaItem.SubtitleConfiguration config() {
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(url)).setLabel(name).setLanguage(lang)
                .setMimeType(format != null ? format : MediaSources.getSubtitleMimeType(url)).build();
    }
}
