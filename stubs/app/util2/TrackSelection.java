/* Stand-in for the player's track selection of one renderer; BufferLoadControl only checks it for null. */
package app.util2;

public interface TrackSelection {
}
