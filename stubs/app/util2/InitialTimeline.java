/* Stand-in for the older ExoPlayer's single-period timeline of a given duration. */
package app.util2;

public final class InitialTimeline implements SourceInfo {
    private final long durationUs;

    public InitialTimeline(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public Period getPeriod(int index, Period period, boolean setIds) {
        period.durationUs = durationUs;
        return period;
    }
}
