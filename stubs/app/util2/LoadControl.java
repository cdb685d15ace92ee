/* Stand-in for the player's LoadControl of an older ExoPlayer (2.14's has other signatures): what BufferLoadControl implements. */
package app.util2;

public interface LoadControl {
    void onPrepared();

    void onTracksSelected(Renderer[] renderers, TrackSelection[] selections);

    void onStopped();

    void onReleased();

    void onIdle();

    BufferAllocator getAllocator();

    long getBackBufferDurationUs();

    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

    boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetOffsetUs);
}
