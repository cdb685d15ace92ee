package com.google.android.exoplayer2.source.hls.playlist;

import java.util.Collections;
import java.util.List;

/**
 * 表示 HLS 媒体播放列表的类。
 */
public final class c_2 extends HlsPlaylist {
    public final int d;
    public final long f;
    public final boolean g;
    public final int h;
    public final long i;
    public final int j;
    public final long k;
    public final boolean l;
    public final boolean m;
    public final com.google.android.exoplayer2.drm.DrmInitData n;
    public final List<a_2> o;
    public final long p;
    public final long e;

    public c_2(int d, String baseUri, List<String> tags, long startOffsetUs, long f, boolean g, int h, long i, int j, long k, boolean hasIndependentSegments, boolean l, boolean m, com.google.android.exoplayer2.drm.DrmInitData n, List<a_2> segments) {
        super(baseUri, tags, hasIndependentSegments);
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        // Segments are exposed read-only; the list passed in is wrapped, not copied.
        this.o = Collections.unmodifiableList(segments);
        // p is v + t of the last segment, e.g. v 90_000_000 and t 10_000_000 give 100_000_000.
        // With no segments it is 0.
        if (!segments.isEmpty()) {
            a_2 segment = segments.get(segments.size() - 1);
            this.p = segment.v + segment.t;
        } else {
            this.p = 0L;
        }
        // The value -9223372036854775807 passes through unchanged. A negative offset counts back
        // from p, so p 100_000_000 and offset -30_000_000 give 70_000_000.
        this.e = startOffsetUs == -9223372036854775807L ? -9223372036854775807L : startOffsetUs >= 0L ? startOffsetUs : this.p + startOffsetUs;
    }

    // A media playlist is not filtered by stream keys: the copy is the playlist itself.
    @Override
    public c_2 copy(List<com.google.android.exoplayer2.offline.StreamKey> streamKeys) {
        return this;
    }

    public static final class a_2 implements Comparable {
        public final String r;
        public final a_2 s;
        public final long t;
        public final int u;
        public final long v;
        public final com.google.android.exoplayer2.drm.DrmInitData w;
        public final String x;
        public final String y;
        public final long z;
        public final long A;
        public final boolean B;

        public a_2(String r, a_2 s, long t, int u, long v, com.google.android.exoplayer2.drm.DrmInitData w, String x, String y, long z, long byteRangeLength, boolean hasGapTag) {
            this.r = r;
            this.s = s;
            this.t = t;
            this.u = u;
            this.v = v;
            this.w = w;
            this.x = x;
            this.y = y;
            this.z = z;
            this.A = byteRangeLength;
            this.B = hasGapTag;
        }

        @Override
        public final int compareTo(Object o) {
            // The argument must be a Long, not another segment, so segments can be searched by a
            // position value. Any other type throws ClassCastException.
            Long position = (Long) o;
            return v > position.longValue() ? 1 : v < position.longValue() ? -1 : 0;
        }
    }
}
