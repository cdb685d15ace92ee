/* Stand-in for a library's track with an id, chained to the next track. */
package tracks;

public final class MediaTrack {
    public final int id;
    public final MediaTrack next;

    public MediaTrack(int id, MediaTrack next) {
        this.id = id;
        this.next = next;
    }
}
