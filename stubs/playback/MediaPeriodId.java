/* Stand-in for the older ExoPlayer's id of a media period; UriMediaSource only passes it on. */
package playback;

public interface MediaPeriodId {
}
