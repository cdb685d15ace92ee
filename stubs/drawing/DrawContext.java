/* Stand-in for a library's drawing target passed to PlaylistParser.onDrawTrack; the callers use no member. */
package drawing;

public interface DrawContext {
}
