package model;

/**
 * A playlist offered by the realtime database: its name and the URL it is read from.
 */
public class PlaylistEntry {
    private String name;
    private String path;

    public PlaylistEntry() {
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
