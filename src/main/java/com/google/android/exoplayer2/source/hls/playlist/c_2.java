/*
 * Holds one parsed HLS media playlist as immutable data: playlist-wide fields from the superclass
 * and this class, plus its segments in order. The constructor stores the values, wraps the segment
 * list read-only, derives the total duration from the last segment and then resolves the start
 * offset against that duration, so durationUs must be set before startOffsetUs. copy ignores the
 * stream keys and hands back the same instance. Each Segment carries one media chunk's URL,
 * timing, keys and byte range, and compares its start time with a Long position.
 */
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.C;

import java.util.Collections;
import java.util.List;

/**
 * 表示 HLS 媒体播放列表的类。
 */
public final class c_2 extends HlsPlaylist {
    public final int playlistType;
    public final long startTimeUs;
    public final boolean hasDiscontinuitySequence;
    public final int discontinuitySequence;
    public final long mediaSequence;
    public final int version;
    public final long targetDurationUs;
    public final boolean hasEndTag;
    public final boolean hasProgramDateTime;
    public final com.google.android.exoplayer2.drm.DrmInitData protectionSchemes;
    public final List<Segment> segments;
    /**
     * Total length in microseconds, derived in the constructor from the segments rather than
     * passed in.
     */
    public final long durationUs;
    /**
     * Start offset after resolution in the constructor; only C.TIME_UNSET or an input offset that
     * was already non-negative is kept as given.
     */
    public final long startOffsetUs;

    public c_2(int playlistType, String baseUri, List<String> tags, long startOffsetUs, long startTimeUs, boolean hasDiscontinuitySequence, int discontinuitySequence, long mediaSequence, int version, long targetDurationUs, boolean hasIndependentSegments, boolean hasEndTag, boolean hasProgramDateTime, com.google.android.exoplayer2.drm.DrmInitData protectionSchemes, List<Segment> segments) {
        super(baseUri, tags, hasIndependentSegments);
        this.playlistType = playlistType;
        this.startTimeUs = startTimeUs;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.discontinuitySequence = discontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.protectionSchemes = protectionSchemes;
        // Collections.unmodifiableList wraps the caller's list as a read-only view without copying
        // it, so later changes the caller makes to that list still show through here.
        this.segments = Collections.unmodifiableList(segments);
        // The duration is the last segment's start plus its duration, e.g. 90_000_000 and 10_000_000
        // give 100_000_000.
        // With no segments it is 0.
        if (!segments.isEmpty()) {
            // Only the last segment is read, so the list must be in start-time order for this to
            // mark the end of the playlist.
            Segment segment = segments.get(segments.size() - 1);
            this.durationUs = segment.relativeStartTimeUs + segment.durationUs;
        } else {
            this.durationUs = 0L;
        }
        // C.TIME_UNSET passes through unchanged. A negative offset counts back from the duration,
        // so 100_000_000 and offset -30_000_000 give 70_000_000.
        this.startOffsetUs = startOffsetUs == C.TIME_UNSET ? C.TIME_UNSET : startOffsetUs >= 0L ? startOffsetUs : this.durationUs + startOffsetUs;
    }

    // A media playlist is not filtered by stream keys: the copy is the playlist itself.
    @Override
    public c_2 copy(List<com.google.android.exoplayer2.offline.StreamKey> streamKeys) {
        return this;
    }

    public static final class Segment implements Comparable {
        public final String url;
        public final Segment initializationSegment;
        public final long durationUs;
        public final int relativeDiscontinuitySequence;
        /**
         * Start in microseconds from the playlist start; the playlist duration and compareTo both
         * read it.
         */
        public final long relativeStartTimeUs;
        public final com.google.android.exoplayer2.drm.DrmInitData drmInitData;
        public final String fullSegmentEncryptionKeyUri;
        public final String encryptionIV;
        public final long byteRangeOffset;
        public final long byteRangeLength;
        public final boolean hasGapTag;

        public Segment(String url, Segment initializationSegment, long durationUs, int relativeDiscontinuitySequence, long relativeStartTimeUs, com.google.android.exoplayer2.drm.DrmInitData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIV, long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
            this.url = url;
            this.initializationSegment = initializationSegment;
            this.durationUs = durationUs;
            this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.drmInitData = drmInitData;
            this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
            this.encryptionIV = encryptionIV;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.hasGapTag = hasGapTag;
        }

        @Override
        public final int compareTo(Object o) {
            // The argument must be a Long position in microseconds; anything else throws
            // ClassCastException. For example, a segment starting at 20_000_000 returns 1 against
            // 15_000_000, -1 against 25_000_000 and 0 against 20_000_000.
            Long position = (Long) o;
            return relativeStartTimeUs > position.longValue() ? 1 : relativeStartTimeUs < position.longValue() ? -1 : 0;
        }
    }
}
