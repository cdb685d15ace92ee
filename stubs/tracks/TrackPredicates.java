/* Stand-in for a library's functions over tracks; NEXT gives the track chained from a track. */
package tracks;

import kotlin.jvm.functions.Function1;

public final class TrackPredicates {
    public static final Function1<MediaTrack, MediaTrack> NEXT = track -> track.next;

    private TrackPredicates() {
    }
}
