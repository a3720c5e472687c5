/*
 * Builds playback media sources and keeps the shared pieces they need as lazily created statics: a
 * disk cache, an HTTP factory, a caching factory over both, and an allocator. buildMediaSource()
 * either splits a multi-part URL into a concatenation or assembles one media item with headers,
 * subtitles, DRM and MIME type. release() nulls all statics, so the next call rebuilds them.
 */
package app.support;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.accessibility.CaptioningManager;

import app.bean.Drm;
import app.bean.Sub;
import app.prefs.Setting;
import files.FileUtil;
import http.HttpClients;
import server.ServerConfig;
import network.NetworkUtils;

import b2.e0_2;
import b2.m_2;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.ixtevex.android.tv.App;

import d8.t_2;
import d8.v;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import p2.f0_2;
import p2.w_2;

import q1.i_2;
import q1.u_2;

import t1.b0_2;

import w1.k_2;
import w1.p_2;

import x1.o_2;
import x1.r_2;

import y2.j_2;

public final class MediaSources {

    public static v1.c_2 databaseProvider;
    public static r_2 cache;
    public static x1.c_2.b_2 cacheFactory;
    public static p_2 httpFactory;
    public static j_2 allocator;

    /**
     * Creates the cache once, under the class lock, in the "exo" folder of FileUtil.cacheDir(),
     * making the folder when it is absent. The nested lock on the same class is reentrant, so the
     * database provider is made or reused without deadlock.
     */
    public static x1.a_2 getCache() {
        synchronized (MediaSources.class) {
            if (cache == null) {
                // static reads, values unused
                Object cacheField = r_2.k;
                int flags = FileUtil.flags;
                File file = new File(FileUtil.cacheDir() + File.separator + "exo");
                if (!file.exists()) {
                    file.mkdirs();
                }
                o_2 evictor = new o_2();
                v1.c_2 provider;
                synchronized (MediaSources.class) {
                    if (databaseProvider == null)
                        databaseProvider = new v1.c_2(App.instance);
                    provider = databaseProvider;
                }
                cache = new r_2(file, evictor, provider);
            }
            return cache;
        }
    }

    /**
     * Calls p() on the current cache before nulling it and every other static, so later calls
     * create fresh instances.
     */
    public static void release() {
        if (cache != null) cache.p();
        cacheFactory = null;
        httpFactory = null;
        allocator = null;
        cache = null;
        databaseProvider = null;
    }

    /**
     * The factory type is fixed at first use: k_2 when Setting.getExoHttp() returns 0, otherwise one over
     * HttpClients.client().
     */
    public static synchronized p_2 getHttpFactory() {
        if (httpFactory == null) {
            if (Setting.getExoHttp() == 0) {
                k_2.a_2 factory = new k_2.a_2();
                factory.e = true;
                httpFactory = factory;
            } else
                httpFactory = new y1.b_2.a_2(HttpClients.client());
        }
        return httpFactory;
    }

    /**
     * subs must be mutable: a non-null sub is appended to it, and the caller's list keeps that
     * entry. headers is also modified, gaining an Authorization entry when the URL carries user
     * info.
     */
    public static w_2 buildMediaSource(Map<String, String> headers, String url, String mimeType, List<Sub> subs, Sub sub, Drm drm, int PlayType) {
        Uri uri = Setting.toUri(url);
        if (sub != null) subs.add(sub);

        String mime = mimeType;

        // Only PlayType 3003 or 3001 with no given type gets the HLS type; for other play types
        // mime stays null and no MIME type is set on the item.
        if(mime == null && (PlayType == 3003 || PlayType == 3001)) {
            mime = "application/x-mpegURL";
        }

        if (uri.getUserInfo() != null)
            headers.put("Authorization", NetworkUtils.basicAuth(uri.getUserInfo()));
        // "url|||durationMs" parts joined by "***" are played one after another
        if(url.contains("***") && url.contains("|||")) {
            // static read, value unused
            v.b_2 listField = v.b;
            NetworkUtils.checkNonNegative(4, "initialCapacity");
            Object[] sources = new Object[4];
            int added = 0;
            int size = 0;
            // For "a.m3u8|||60000***b.mp4|||30000" the loop runs twice, giving holders at indexes
            // 0 and 1 with durations 60000 and 30000 passed through b0_2.Z.
            for (String s : url.split("\\*\\*\\*")) {
                String[] ss = s.split("\\|\\|\\|");
                // A part without "|||" is skipped, and a duration that is not a plain long makes
                // parseLong throw NumberFormatException.
                if(ss.length < 2) continue;
                long d = Long.parseLong(ss[1]);
                // Each part recurses with the caller's mimeType, not the HLS default worked out
                // above, and with no sub, as subs already holds it.
                w_2 sa = buildMediaSource(headers, ss[0], mimeType, subs, null, drm, PlayType);
                Objects.requireNonNull(sa);
                Preconditions.checkArgument(!(sa instanceof f0_2) || d != -9223372036854775807L,
                        "Progressive media source must define an initial placeholder duration.");
                p2.j_2.c_2 holder = new p2.j_2.c_2(sa, added, b0_2.Z(d));
                added++;
                // The array starts with 4 slots and grows by Arrays.copyOf once a fifth part
                // arrives; added and size always move together.
                if (sources.length < size + 1) {
                    sources = Arrays.copyOf(sources, t_2.b_2.b(sources.length, size + 1));
                }
                sources[size++] = holder;
            }
            // "a***b|||" passes the outer check yet yields no part, because "b|||" splits into a
            // single piece, so this throws IllegalStateException.
            Preconditions.checkState(added > 0, "Must add at least one source to the concatenation.");
            // static read, value unused
            u_2 itemField = u_2.g_2;
            u_2.c_2 itemBuilder = new u_2.c_2();
            itemBuilder.b = Uri.EMPTY;
            return new p2.j_2(itemBuilder.a(), v.j(sources, size), null);
        }
        x1.c_2.b_2 factory;
        synchronized (MediaSources.class) {
            // The caching factory is built only once, with the HTTP factory as upstream and the
            // shared cache; later calls reuse it.
            if (cacheFactory == null) {
                w1.j_2.a_2 upstream = new w1.j_2.a_2(App.instance, getHttpFactory());
                x1.a_2 a = getCache();
                x1.c_2.b_2 builder = new x1.c_2.b_2();
                builder.a = a;
                builder.f = upstream;
                builder.c = null;
                builder.e = true;
                builder.g = 2;
                cacheFactory = builder;
            }
            // httpFactory is read directly, relying on getHttpFactory() having set it when
            // cacheFactory was built. The headers are passed to this shared factory on every call,
            // not only when it is created.
            httpFactory.b(Util.toRequestHeaders(headers));
            factory = cacheFactory;
        }
        j_2 loadAllocator;
        synchronized (MediaSources.class) {
            if (allocator == null) {
                j_2 created = new j_2();
                synchronized (created) {
                    created.a = 64;
                }
                synchronized (created) {
                    created.c = 338400;
                }
                allocator = created;
            }
            loadAllocator = allocator;
        }

        p2.n_2 msf = new p2.n_2(factory, loadAllocator);
        u_2.c_2 mediaItemBuilder = new u_2.c_2();
        mediaItemBuilder.b = uri;
        // Each Sub's config() is collected, so the item carries the caller's subtitles plus any
        // sub appended at the start.
        if (!subs.isEmpty()) {
            ArrayList list = new ArrayList<>();
            for (Sub sub_2 : subs) {
                list.add(sub_2.config());
            }
            mediaItemBuilder.h = ImmutableList.copyOf(list);
        }
        if (drm != null) {
            UUID uuid;
            // The DRM type is matched by substring in this order, so a type naming both playready
            // and widevine takes playready; an unmatched type falls back to i_2.a.
            if (drm.getType().contains("playready")) {
                uuid = i_2.e;
            } else if (drm.getType().contains("widevine")) {
                uuid = i_2.d;
            } else if (drm.getType().contains("clearkey")) {
                uuid = i_2.c;
            } else {
                uuid = i_2.a;
            }
            u_2.f_2.a_2 drmConfig = new u_2.f_2.a_2(uuid);
            // A license not starting with "http" is routed to the local server's "/license/" path
            // with the license value encoded and appended.
            String licenseUri = drm.getLicense().startsWith("http") ? drm.getLicense() : ServerConfig.Holder.INSTANCE.getFileUrl("/license/") + NetworkUtils.encode(drm.getLicense());
            drmConfig.b = licenseUri == null ? null : Uri.parse(licenseUri);
            mediaItemBuilder.e = new u_2.f_2.a_2(new u_2.f_2(drmConfig));
        }
        if (mime != null) mediaItemBuilder.c = mime;
        return msf.a(mediaItemBuilder.a());
    }

    public static void selectTracks(m_2 mPlayer, int what, List<Integer> needIndex) {
        // Does nothing when what is not below the size of C().a; otherwise it applies an override
        // built from that entry's b and needIndex.
        if (what >= ((e0_2) mPlayer).C().a.size()) return;
        ((e0_2) mPlayer).a(((e0_2) mPlayer)
                .O()
                .a()
                .f(new q1.l0_2(((e0_2) mPlayer)
                        .C().a.get(what).b, needIndex))
                .a());
    }

    public static f4.a_2 getCaptionStyle() {
        // When Setting.isCaption() is false, a fixed white-on-black style is used and the system caption settings
        // are ignored.
        return Setting.isCaption() ? f4.a_2.a(((CaptioningManager) App.instance.getSystemService(Context.CAPTIONING_SERVICE)).getUserStyle()) : new f4.a_2(Color.WHITE, 0, 0, 1, Color.BLACK, null);
    }

    /**
     * Matching is by suffix and is case-sensitive: "movie.ass" gives text/x-ssa, while ".VTT",
     * ".srt" or any other ending gives application/x-subrip. Null or empty input gives an empty
     * string.
     */
    public static String getSubtitleMimeType(String ext) {
        if (TextUtils.isEmpty(ext)) return "";
        if (ext.endsWith(".vtt"))
            return "text/vtt";
        else if (ext.endsWith(".ssa") || ext.endsWith(".ass"))
            return "text/x-ssa";
        else if (ext.endsWith(".ttml") || ext.endsWith(".xml") || ext.endsWith(".dfxp"))
            return "application/ttml+xml";
        else
            return "application/x-subrip";
    }

}
