package model;

/**
 * A stored playlist: its id (the URL or file path it was read from) and its name.
 */
public class ChannelItem {
    private final String id_playlist;
    private final String cat_name;

    public ChannelItem(String id_playlist, String cat_name) {
        this.id_playlist = id_playlist;
        this.cat_name = cat_name;
    }

    public String getId_playlist() {
        return id_playlist;
    }

    public String getCat_name() {
        return cat_name;
    }
}
