/* Stand-in for the older ExoPlayer's Timeline.Period as UriMediaSource reads it: its duration. */
package app.util2;

public final class Period {
    public long durationUs;
}
