/* Stand-in for the MediaSource interface of an older ExoPlayer (2.14's differs): what UriMediaSource implements. */
package app.util2;

import playback.MediaPeriodId;

public interface MediaSource {
    void prepare(Player player, MediaPeriodCallback listener);

    void maybeThrowError();

    MediaPeriod createPeriod(int index, MediaPeriodId id);

    void cancel(MediaPeriod period);

    void releaseSource();
}
