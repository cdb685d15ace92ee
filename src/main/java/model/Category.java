package model;

/**
 * A category of the M3U tab, offered by the realtime database: its name and the playlist URL it
 * imports.
 */
public class Category {
    private String name;
    private String link;

    public Category() {
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
