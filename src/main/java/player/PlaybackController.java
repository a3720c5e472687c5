package player;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.gson.Gson;
import com.fsttaf.viq.R;
import com.ixtevex.android.tv.App;

import app.res.ResourceUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.bus.EventDispatcher;
import app.dispatch.UiTaskRunnable;
import app.playback2.PlayError;
import app.support.MediaSources;
import b2.e0_2;
import master.flame.danmaku.ui.widget.DanmakuView;
import media.PlayerWrapper;
import model.PlayFlag;
import model.VodItem;
import app.parse.UrlResolver;
import app.playback2.PlayStatus;
import app.prefs.Setting;
import app.support.ParseJob;
import bean.VodSource;
import playback.PlaybackSession;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/** Plays a url on the chosen engine (0 ExoPlayer, 1 ijk) and reports a start that takes too long. */
public class PlaybackController {
    public static int classInit;
    public DanmakuView danmakuView;
    /** The last known play position in milliseconds. */
    public long position;
    public final e0_2 exoPlayer;
    public IjkVideoView ijkView;
    public int mode;
    /** The picture scale, an index into select_scale. */
    public int scale;
    /** The decoding mode handed to the media source builder. */
    public int decode;
    private final Runnable timeout = () -> EventDispatcher.getInstance().post(new PlayError(4, 0));
    /** The playback session that holds the player until the screen is left. */
    public final PlaybackSession session = new PlaybackSession();

    public PlaybackController(Context context) {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        exoPlayer = new e0_2(player);
        session.player = new PlayerWrapper(player);
        // What is prepared plays once it is ready.
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) App.cancelCallbacks(timeout);
            }
        });
    }

    public boolean isExo() {
        return mode == 0;
    }

    public boolean isIjk() {
        return mode == 1;
    }

    /** The title of what plays. */
    public String title = "";
    /** The size of the view it plays in. */
    public int width, height;

    /** Whether nothing is loaded to play. */
    public boolean isEmpty() {
        return exoPlayer.player.getCurrentMediaItem() == null;
    }

    /** The uri of what plays. */
    public android.net.Uri getUri() {
        return isEmpty() ? android.net.Uri.EMPTY : exoPlayer.player.getCurrentMediaItem().localConfiguration.uri;
    }

    /** The headers of what plays, for an external player. */
    public android.os.Bundle getHeaders() {
        return new android.os.Bundle();
    }

    /** The length of what plays, in milliseconds (negative while unknown). */
    public long getDuration() {
        return exoPlayer.player.getDuration();
    }

    /** The playback speed. */
    public float getSpeed() {
        return exoPlayer.player.getPlaybackParameters().speed;
    }

    /** Back to normal speed; the speed's text. */
    public String resetSpeed() {
        exoPlayer.player.setPlaybackSpeed(1f);
        return String.format(java.util.Locale.ROOT, "%.2f", getSpeed());
    }

    /** Back to the default scale. */
    public void reset() {
        scale = 0;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getTitle() {
        return title;
    }

    /** Stops playback and drops the media. */
    public void stop() {
        exoPlayer.player.stop();
        exoPlayer.player.clearMediaItems();
        App.cancelCallbacks(timeout);
    }

    /** The screen goes to the back: the play position is kept (UiTaskRunnable 20). */
    public void onPause() {
        new UiTaskRunnable(this, 20).run();
    }

    /** The screen is left: the session's player is released (UiTaskRunnable 19). */
    public void release() {
        App.cancelCallbacks(timeout);
        new UiTaskRunnable(session, 19).run();
    }

    /** The remote's play/pause keys pause and resume playback; whether the key was one of them. */
    public boolean onKey(int keyCode) {
        Player player = exoPlayer.player;
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) player.setPlayWhenReady(!player.getPlayWhenReady());
        else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) player.play();
        else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) player.pause();
        else return false;
        return true;
    }

    /** The name of the picture scale in use. */
    public String getScaleName() {
        String[] names = ResourceUtil.getStringArray(R.array.select_scale);
        return names[Math.min(scale, names.length - 1)];
    }

    public boolean hasDanmaku() {
        return danmakuView != null && danmakuView.d();
    }

    public long getPosition() {
        return isExo() ? exoPlayer.getCurrentPosition() : ijkView != null ? ijkView.getCurrentPosition() : position;
    }

    /** A url that can't be played: an empty one. */
    public boolean isBlocked(String url) {
        return TextUtils.isEmpty(url);
    }

    /** Told of each episode that starts (the video screen keeps its watch record), and where the next start begins (ms). */
    public java.util.function.Consumer<PlayFlag.Episode> startListener;
    public long startPosition;

    /** Plays a flag's selected episode; one that can't be resolved is told (PlayStatus failure). */
    public void start(PlayFlag flag, boolean useParse, int timeout) {
        PlayFlag.Episode episode = flag.getEpisodes().getSelected();
        try {
            if (episode.parse == null) episode.setParse(UrlResolver.Holder.INSTANCE.resolve(episode));
            start(episode, useParse, timeout);
        } catch (RuntimeException e) {
            PlayStatus.postFailure(e.getMessage());
        }
    }

    /** Plays an episode's resolved url, or the url that the config's parse rules find for it; a start slower than the timeout (ms, -1: none) is told. */
    public void start(PlayFlag.Episode episode, boolean useParse, int timeout) {
        title = episode.name;
        if (startListener != null) startListener.accept(episode);
        String url = episode.parse != null && episode.parse.url != null ? episode.parse.url : episode.url;
        if (!useParse) {
            playUrl(url, timeout);
            return;
        }
        new ParseJob(new ParseJob.Callback() {
            @Override
            public void onParseSuccess(String found) {
                playUrl(found, timeout);
            }

            @Override
            public void onParseError() {
                EventDispatcher.getInstance().post(new PlayError(3, 0));
            }
        }).start(url);
    }

    /** Plays a url as it is, from the start position; a start slower than the timeout (ms, -1: none) is told. */
    public void playUrl(String url, int timeout) {
        VodItem item = new VodItem();
        item.setVodName(title);
        VodSource source = new VodSource();
        source.setUrl(url);
        item.setSource(source);
        playVod(item, false);
        if (startPosition > 0) exoPlayer.player.seekTo(startPosition);
        startPosition = 0;
        if (timeout > 0) startTimeout(null, url, timeout);
    }

    /** Switches the decoding mode (hardware / software) for the next start. */
    public void toggleDecode() {
        decode = decode == 0 ? 1 : 0;
    }

    /** A faster play by the step; the speed's text. */
    public String addSpeed(float step) {
        exoPlayer.player.setPlaybackSpeed(getSpeed() + step);
        return String.format(java.util.Locale.ROOT, "%.2f", getSpeed());
    }

    /** Plays a video's source with its headers. */
    @SuppressWarnings("unchecked")
    public void playVod(VodItem item, boolean useParse) {
        Map<String, String> headers = TextUtils.isEmpty(item.getHeader()) ? new HashMap<>() : new Gson().fromJson(item.getHeader(), Map.class);
        String url = item.getSource().getUrl();
        if (isExo()) {
            exoPlayer.v0(Collections.singletonList(MediaSources.buildMediaSource(headers, url, null, Collections.emptyList(), null, null, decode)), -1, 0, true);
            exoPlayer.c();
            // What is newly started plays, even after a pause.
            exoPlayer.player.play();
        } else if (ijkView != null) {
            ijkView.setMediaSource(Setting.toIjkSource(headers, url));
        }
    }

    /** Reports a timeout unless playback is ready within the given time. */
    public void startTimeout(Map<String, String> headers, String url, int timeoutMs) {
        App.runDelayed(timeout, timeoutMs);
    }
}
