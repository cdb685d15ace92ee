/* Stand-in for the older ExoPlayer's listener of a source's timeline. */
package app.util2;

public interface MediaPeriodCallback {
    void onSourceInfoRefreshed(SourceInfo timeline);
}
