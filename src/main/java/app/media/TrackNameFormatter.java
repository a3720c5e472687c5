/*
 * Builds readable track labels for channel count, bitrate, resolution, language, MIME type and
 * role flags from string resources in the Resources it holds. transcode uses the same Resources to
 * wrap a bitmap resource as a lazily built drawable resource. Missing or empty values give an
 * empty string. joinNonEmpty merges several labels through the exo_item_list pattern.
 */
package app.media;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ixtevex.android.tv.App;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.util.Locale;

import androidx.media3.common.Format;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import androidx.media3.common.util.Util;

public final class TrackNameFormatter implements ResourceTranscoder {
    /**
     * Fixed at construction and shared by every label method and by transcode.
     */
    public final Resources resources;

    public TrackNameFormatter() {
        // If App.instance is still null when this runs, it throws NullPointerException.
        this.resources = App.instance.getResources();
    }

    public TrackNameFormatter(Resources resources) {
        this.resources = resources;
    }

    /**
     * 1 maps to mono, 2 to stereo, 6 or 7 to 5.1 and 8 to 7.1. Any other count of 3 or more, such
     * as 4, falls through to plain surround.
     */
    public final String channelLabel(int channelCount) {
        // Zero or negative counts return early without a resource lookup.
        if (channelCount < 1) return "";
        Resources res;
        int stringId;
        if (channelCount != 1) {
            if (channelCount != 2) {
                if (channelCount == 6 || channelCount == 7) {
                    res = this.resources;
                    stringId = com.fsttaf.viq.R.string.exo_track_surround_5_point_1;
                } else if (channelCount != 8) {
                    res = this.resources;
                    stringId = com.fsttaf.viq.R.string.exo_track_surround;
                } else {
                    res = this.resources;
                    stringId = com.fsttaf.viq.R.string.exo_track_surround_7_point_1;
                }
            } else {
                res = this.resources;
                stringId = com.fsttaf.viq.R.string.exo_track_stereo;
            }
        } else {
            res = this.resources;
            stringId = com.fsttaf.viq.R.string.exo_track_mono;
        }
        return res.getString(stringId);
    }

    public final String bitrateLabel(int bitrate) {
        // Divides by one million before formatting with exo_track_bitrate, so 2500000 is passed as
        // 2.5. Zero or negative gives an empty string.
        return bitrate <= 0 ? "" : this.resources.getString(com.fsttaf.viq.R.string.exo_track_bitrate, Float.valueOf(((float) bitrate) / 1000000f));
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // Wraps the bitmap resource so a BitmapDrawable is made only when the wrapper's get is
        // called, using this formatter's Resources.
        return LazyBitmapDrawableResource.obtain(this.resources, resource);
    }

    public final String languageName(String language) {
        // Null, empty and "und" codes all yield an empty string.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            // Locale.forLanguageTag parses tags such as "pt-BR" on API 21 and up. Older releases
            // use the Locale constructor, which treats the whole string as a language code.
            Locale languageLocale = Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale = Util.getDefaultDisplayLocale();
            String languageName = languageLocale.getDisplayName(displayLocale);
            // An empty display name returns before the capitalization step.
            if (TextUtils.isEmpty(languageName)) {
                return "";
            }
            // If offsetByCodePoints throws, the display name is returned without capitalization.
            try {
                // Upper-cases only the first code point, in the display locale, so a leading
                // surrogate pair stays whole; "français" becomes "Français".
                int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
                languageName = languageName.substring(0, firstCodePointLen).toUpperCase(displayLocale) + languageName.substring(firstCodePointLen);
            } catch (IndexOutOfBoundsException ignored) {
            }
            return languageName;
        }
        return "";
    }

    public final String mimeTypeLabel(String mimeType) {
        // A null mimeType throws NullPointerException here. An unlisted type such as
        // "video/x-matroska" is returned unchanged.
        switch (mimeType) {
            case "video/avc":
                return "H264";
            case "video/hevc":
                return "H265";
            case "video/mp4":
                return "MP4";
            case "video/av01":
                return "AV1";
            case "video/mpeg":
                return "MPEG";
            case "video/mpeg2":
                return "MPEG2";
            case "video/x-vnd.on2.vp8":
                return "VP8";
            case "video/x-vnd.on2.vp9":
                return "VP9";
            case "video/x-msvideo":
                return "AVI";
            case "video/3gpp":
                return "H263";
            case "video/dolby-vision":
                return "DOLBY";
            case "video/x-flv":
                return "FLV";
            case "audio/mpeg":
                return "MP3";
            case "audio/ac3":
                return "AC-3";
            case "audio/eac3":
                return "E-AC-3";
            case "audio/eac3-joc":
                return "E-AC-3-JOC";
            case "audio/ac4":
                return "AC-4";
            case "audio/true-hd":
                return "TrueHD";
            case "audio/vnd.dts":
                return "DTS";
            case "audio/vnd.dts.hd":
                return "DTS-HD";
            case "audio/vorbis":
                return "Vorbis";
            case "audio/mp4a-latm":
                return "AAC";
            case "audio/mpeg-L2":
                return "MP2";
            case "audio/wav":
                return "WAV";
            case "audio/3gpp":
                return "AMR-NB";
            case "audio/amr-wb":
                return "AMR-WB";
            case "audio/amr":
                return "AMR";
            case "audio/flac":
                return "FLAC";
            case "audio/alac":
                return "ALAC";
            case "audio/opus":
                return "Opus";
            // Matches only the exact string including the profile parameter.
            case "audio/vnd.dts.hd;profile=lbr":
                return "DTS Express";
            case "text/vtt":
                return "VTT";
            case "text/x-ssa":
                return "SSA";
            case "application/x-subrip":
                return "SRT";
            case "application/ttml+xml":
                return "TTML";
            case "application/pgs":
                return "PGS";
            case "application/dvbsubs":
                return "DVB";
            case "application/x-quicktime-tx3g":
                return "TX3G";
        }
        return mimeType;
    }

    public final String resolutionLabel(int width, int height) {
        // Returns empty if either dimension is -1. Otherwise both values go to
        // exo_track_resolution, e.g. 1920 and 1080.
        return width == -1 || height == -1 ? "" : this.resources.getString(com.fsttaf.viq.R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height));
    }

    /**
     * Bits are tested in a fixed order: alternate (2), supplementary (4), commentary (8), then
     * closed captions if either bit of 1088 (64 or 1024) is set. roleFlags 6 therefore gives the
     * alternate and supplementary labels joined in that order.
     */
    public final String roleFlagsLabel(Format format) {
        String str = "";
        if ((format.roleFlags & 2) != 0) {
            str = this.resources.getString(com.fsttaf.viq.R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            str = joinNonEmpty(str, this.resources.getString(com.fsttaf.viq.R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            str = joinNonEmpty(str, this.resources.getString(com.fsttaf.viq.R.string.exo_track_role_commentary));
        }
        return (format.roleFlags & 1088) != 0 ? joinNonEmpty(str, this.resources.getString(com.fsttaf.viq.R.string.exo_track_role_closed_captions)) : str;
    }

    /**
     * Skips empty items and folds the rest left to right through exo_item_list, so ("A", "", "B",
     * "C") becomes list(list(A, B), C). With no non-empty items the result is "", and a null item
     * throws NullPointerException at length().
     */
    public final String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    joined = this.resources.getString(com.fsttaf.viq.R.string.exo_item_list, joined, item);
                }
            }
        }
        return joined;
    }
}
