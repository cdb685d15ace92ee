package core;

/**
 * What an import task reads: the playlist's URL or file path and the name to store it under.
 */
public class PlaylistSource {
    public final String path;
    public final String title;

    public PlaylistSource(String path, String title) {
        this.path = path;
        this.title = title;
    }
}
