/*
 * Room entity for the player_FavModel table. id_chaine is the primary key, so each channel can be
 * stored as a favorite only once. Room reads and fills rows through the getters and setters.
 */
package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A channel the user marked as favorite, keyed by the channel's row id in the channel store.
 */
@Entity(tableName = "player_FavModel")
public class FavoriteChannel {
    /**
     * There is no autoGenerate, so the caller sets id_chaine before inserting; the default of 0 is
     * also accepted as a key.
     */
    @PrimaryKey
    private int id_chaine;
    /**
     * These "" defaults apply only to objects built in code; rows read back with NULL columns get
     * null.
     */
    private String logoUrl = "";
    private String path = "";
    private String title = "";

    public int getId_chaine() {
        return id_chaine;
    }

    public void setId_chaine(int id_chaine) {
        this.id_chaine = id_chaine;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
