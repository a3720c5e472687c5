// Stand-in: media3's ExoPlayer implementation under its obfuscated name, handing on to the ExoPlayer it holds.
package b2;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class e0_2 implements m_2 {
    public final ExoPlayer player;
    /** The wrapping player and the media metadata, as the merged listener class reads them. */
    public q1.d0_2 f;
    public Object M;
    /** Pending operation count, discontinuity reason and flag, play-when-ready change reason. */
    public int G;
    public int H;
    public boolean I;
    public int J;
    public a1_2 j0 = new a1_2();
    public int k0;
    public long l0;
    public final List<Object> o = new ArrayList<>();

    /** A media source's timeline snapshot. */
    public static class d_2 {
        public q1.j0_2 b;
    }

    /** The period position in microseconds for a timeline position. */
    public long r0(q1.j0_2 timeline, Object periodId, long positionUs) {
        return positionUs;
    }

    /** Applies a playback info update. */
    public void C0(a1_2 info, int timelineChangeReason, int playWhenReadyChangeReason, boolean discontinuity, int discontinuityReason,
                   long discontinuityPositionUs, int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        j0 = info;
    }

    public e0_2(ExoPlayer player) {
        this.player = player;
    }

    /** Checks the calling thread; media3 checks it in each call itself. */
    public void F0() {
    }

    /** Sets the media sources (p2.w_2), starting at the given item and position unless the index is -1. */
    public void v0(List<?> sources, int startIndex, long startPositionMs, boolean resetPosition) {
        List<MediaSource> list = new ArrayList<>();
        for (Object source : sources) list.add(((p2.w_2) source).source);
        if (startIndex == -1) player.setMediaSources(list, resetPosition);
        else player.setMediaSources(list, startIndex, startPositionMs);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** Prepares the player. */
    public void c() {
        player.prepare();
    }

    /** The current tracks. */
    public TrackList C() {
        return new TrackList(player.getCurrentTracks());
    }

    public Parameters O() {
        return new Parameters(player.getTrackSelectionParameters());
    }

    public void a(Parameters parameters) {
        player.setTrackSelectionParameters(parameters.parameters);
    }

    public static final class TrackList {
        public final List<Group> a = new ArrayList<>();

        TrackList(Tracks tracks) {
            for (Tracks.Group group : tracks.getGroups()) a.add(new Group(group.getMediaTrackGroup()));
        }
    }

    public static final class Group {
        public final TrackGroup b;

        Group(TrackGroup group) {
            this.b = group;
        }
    }

    public static final class Parameters {
        public final TrackSelectionParameters parameters;

        Parameters(TrackSelectionParameters parameters) {
            this.parameters = parameters;
        }

        public Builder a() {
            return new Builder(parameters.buildUpon());
        }
    }

    public static final class Builder {
        private final TrackSelectionParameters.Builder builder;

        Builder(TrackSelectionParameters.Builder builder) {
            this.builder = builder;
        }

        public Builder f(q1.l0_2 override) {
            builder.setOverrideForType(override.override);
            return this;
        }

        public Parameters a() {
            return new Parameters(builder.build());
        }
    }
}
