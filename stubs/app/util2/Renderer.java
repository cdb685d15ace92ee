/* Stand-in for the player's Renderer as BufferLoadControl reads it: its track type (1 is audio in ExoPlayer's C). */
package app.util2;

public interface Renderer {
    int getTrackType();
}
