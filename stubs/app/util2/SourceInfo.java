/* Stand-in for the older ExoPlayer's Timeline as UriMediaSource reads it: it fills in a period. */
package app.util2;

public interface SourceInfo {
    Period getPeriod(int index, Period period, boolean setIds);
}
