/* Stand-in for the older ExoPlayer's player as passed to MediaSource.prepare; UriMediaSource uses no member. */
package app.util2;

public interface Player {
}
