package app.playlist;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;

import q1.n_2;

/** Media playlist with its segments, trailing parts, server control and rendition reports. */
public final class HlsMediaPlaylist extends BasePlaylist {

  /**
   * Returns this same instance. The stream keys are ignored, so no filtered playlist is built.
   */
  @Override
  public final Object copy(List streamKeys) {
    return this;
  }

  /** A media segment with its parts. */
  public static final class Segment extends SegmentBase {

    public final String encryptionKey;
    /** A list of {@link PartSegment}s in the segment. */
    public final List<PartSegment> parts;

    /** Creates a segment without initialization segment, parts or gap tag. */
    public Segment(
        String url, long byteRangeOffset, long byteRangeLength, String fullSegmentEncryptionKeyUri,
        String encryptionIv) {
      // Fills in an empty encryption key, zero duration, discontinuity sequence -1, start time
      // -9223372036854775807, no DRM data, no gap tag and an empty part list.
      this(url, null, "", 0, -1, -9223372036854775807L,
          null, fullSegmentEncryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength, false, ImmutableList.of());
    }

    public Segment(
        String url,
        Segment initializationSegment,
        String encryptionKey,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        n_2 IvInitialize,
        String fullSegmentEncryptionKeyUri,
        String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        List<PartSegment> parts) {
      super( url, initializationSegment, durationUs, relativeDiscontinuitySequence, relativeStartTimeUs,
          IvInitialize, fullSegmentEncryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength,
          hasGapTag);
      this.encryptionKey = encryptionKey;
      this.parts = ImmutableList.copyOf(parts);
    }
  }

  /** A part of a media segment. */
  public static final class PartSegment extends SegmentBase {

    /** Whether the part is marked as independent. */
    public final boolean isIndependent;
    /** Whether the part is marked as gap. */
    public final boolean isGap;

    public PartSegment(
        String url,
        Segment initializationSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        n_2 IvInitialize,
        String fullSegmentEncryptionKeyUri,
        String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        boolean isIndependent,
        boolean isGap) {
      super(
          url,
          initializationSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          IvInitialize,
          fullSegmentEncryptionKeyUri,
          encryptionIv,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.isIndependent = isIndependent;
      this.isGap = isGap;
    }
  }

  /** Base of segments and parts, compared by {@link #relativeStartTimeUs}. */
  public static class SegmentBase implements Comparable<Long> {

    /** The url of the segment. */
    public final String url;
    /** The segment's init segment, or {@code null} if there is none. */
    public final Segment initializationSegment;
    public final long relativeStartTimeUs;
    public final int relativeDiscontinuitySequence;
    public final long durationUs;
    public final n_2 drmInitData;
    public final String fullSegmentEncryptionKeyUri;
    public final String encryptionIv;
    /** The byte offset of the segment's data within the file at {@link #url}. */
    public final long byteRangeOffset;
    /** The length of the segment's data in bytes. */
    public final long byteRangeLength;
    public final boolean hasGapTag;

    public SegmentBase(
        String url,
        Segment initializationSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        n_2 IvInitialize,
        String fullSegmentEncryptionKeyUri,
        String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag) {
      this.url = url;
      this.initializationSegment = initializationSegment;
      this.relativeStartTimeUs = relativeStartTimeUs;
      this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
      this.durationUs = durationUs;
      this.drmInitData = IvInitialize;
      this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
      this.encryptionIv = encryptionIv;
      this.byteRangeOffset = byteRangeOffset;
      this.byteRangeLength = byteRangeLength;
      this.hasGapTag = hasGapTag;
    }

    @Override
    public final int compareTo(Long otherStartTimeUs) {
      // Uses explicit comparisons instead of subtraction, so large values cannot overflow.
      // Unboxing a null argument throws NullPointerException.
      return this.relativeStartTimeUs > otherStartTimeUs ? 1 : this.relativeStartTimeUs < otherStartTimeUs ? -1 : 0;
    }
  }

  /** Server control attributes. */
  public static final class ServerControl {

    public final long skipUntilUs;
    public final boolean canSkipDateRanges;
    public final long holdBackUs;
    public final long partHoldBackUs;
    public final boolean canBlockReload;

    /**
     * The parameter order differs from the field order: holdBackUs comes first and
     * canSkipDateRanges last.
     */
    public ServerControl(
        long holdBackUs,
        boolean canBlockReload,
        long skipUntilUs,
        long partHoldBackUs,
        boolean canSkipDateRanges) {
      this.holdBackUs = holdBackUs;
      this.canBlockReload = canBlockReload;
      this.skipUntilUs = skipUntilUs;
      this.partHoldBackUs = partHoldBackUs;
      this.canSkipDateRanges = canSkipDateRanges;
    }
  }

  /** The rendition report attributes. */
  public static final class RenditionReport {

    /** The {@link android.net.Uri} of the rendition. */
    public final Uri uri;
    public final long lastMediaSequence;
    public final int lastPartIndex;

    /** Creates a new instance. */
    public RenditionReport(Uri uri, long lastMediaSequence, int lastPartIndex) {
      this.uri = uri;
      this.lastMediaSequence = lastMediaSequence;
      this.lastPartIndex = lastPartIndex;
    }
  }

  /** The server control attributes. */
  public final ServerControl serverControl;
  /** The segments in the playlist. */
  public final List<Segment> segments;

  /** The trailing part segments. */
  public final List<PartSegment> trailingParts;

  /** Rendition reports keyed by {@link Uri}. */
  public final Map<Uri, RenditionReport> renditionReports;
  public final int mediaSequence;
  public final int version;
  public final long targetDurationUs;
  public final long partTargetDurationUs;
  /**
   * End of the last trailing part or, without parts, of the last segment; 0 if there are neither.
   */
  public final long durationUs;
  public final boolean hasEndTag;
  public final boolean hasEndList;
  public final boolean hasProgramDateTime;

  /** Whether the given start offset was not negative. */
  public final boolean isStartOffsetPrecise;
  public final boolean hasIndependentSegments;
  /**
   * The start offset capped at {@link #durationUs}; a negative one counts back from it, floored at
   * 0. Stays -9223372036854775807 when unset.
   */
  public final long startOffsetUs;
  public final long startTimeUs;
  public final long partHoldBackUs;
  public final int discontinuitySequence;
  public final n_2 drmInitData;

  /**
   * The durationUs field is not taken from any parameter. It is derived below from the last
   * trailing part or, failing that, the last segment.
   */
  public HlsMediaPlaylist(
      int version,
      String baseUri,
      List<String> tags,
      long startOffsetUs,
      boolean hasEndTag,
      long startTimeUs,
      boolean hasDiscontinuitySequence,
      int discontinuitySequence,
      long partHoldBackUs,
      int mediaSequence,
      long partTargetDurationUs,
      long targetDurationUs,
      boolean hasIndependentSegments,
      boolean hasProgramDateTime,
      boolean hasEndList,
      n_2 protectionSchemes,
      List<Segment> segments,
      List<PartSegment> trailingParts,
      ServerControl serverControl,
      Map<Uri, RenditionReport> renditionReports) {
    super(baseUri, tags, hasIndependentSegments);
    this.mediaSequence = mediaSequence;
    this.targetDurationUs = targetDurationUs;
    this.hasEndTag = hasEndTag;
    this.hasProgramDateTime = hasProgramDateTime;
    this.discontinuitySequence = discontinuitySequence;
    this.startTimeUs = startTimeUs;
    this.version = version;
    this.partTargetDurationUs = partTargetDurationUs;
    this.partHoldBackUs = partHoldBackUs;
    this.hasIndependentSegments = hasIndependentSegments;
    this.hasEndList = hasEndList;
    this.drmInitData = protectionSchemes;
    this.segments = ImmutableList.copyOf(segments);
    this.trailingParts = ImmutableList.copyOf(trailingParts);
    this.renditionReports = ImmutableMap.copyOf(renditionReports);
    // Trailing parts are checked first and take precedence over segments. Example: the last part
    // starts at 10_000_000 and lasts 2_000_000, so durationUs is 12_000_000.
    if (!trailingParts.isEmpty()) {
      // The list is known to be non-empty here.
      PartSegment lastPart = Iterables.getLast(trailingParts);
      this.durationUs = lastPart.relativeStartTimeUs + lastPart.durationUs;
    } else if (!segments.isEmpty()) {
      Segment lastSegment = Iterables.getLast(segments);
      this.durationUs = lastSegment.relativeStartTimeUs + lastSegment.durationUs;
    } else {
      // With neither parts nor segments, durationUs is 0, so any set start offset below collapses
      // to 0.
      this.durationUs = 0;
    }
    // The unset marker is tested first because it is negative and would otherwise count back from
    // durationUs. Example with durationUs 30_000_000: 40_000_000 gives 30_000_000, -10_000_000
    // gives 20_000_000 and -50_000_000 gives 0.
    this.startOffsetUs =
        startOffsetUs == -9223372036854775807L
            ? -9223372036854775807L
            : startOffsetUs >= 0
                ? Math.min(this.durationUs, startOffsetUs)
                : Math.max(0, this.durationUs + startOffsetUs);
    // Tests the raw argument, so the unset marker yields false. Capping a large positive offset
    // still counts as precise.
    this.isStartOffsetPrecise = startOffsetUs >= 0;
    this.serverControl = serverControl;
  }
}
