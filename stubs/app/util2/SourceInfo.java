/* Stand-in for the older ExoPlayer's Timeline as UriMediaSource reads it: it fills in a period. */
package app.util2;

import com.google.android.exoplayer2.Timeline;

public interface SourceInfo {
    Timeline.Period getPeriod(int index, Timeline.Period period, boolean setIds);
}
