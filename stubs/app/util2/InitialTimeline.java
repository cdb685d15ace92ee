/* Stand-in for the older ExoPlayer's single-period timeline of a given duration. */
package app.util2;

import com.google.android.exoplayer2.Timeline;

public final class InitialTimeline implements SourceInfo {
    private final long durationUs;

    public InitialTimeline(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public Timeline.Period getPeriod(int index, Timeline.Period period, boolean setIds) {
        period.durationUs = durationUs;
        return period;
    }
}
