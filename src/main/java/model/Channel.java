package model;

/**
 * One channel of a playlist: its stream path, title, logo and mime type as the M3U entry gives
 * them, and its row id in the channel store.
 */
public class Channel {
    private int idChaine;
    private String title = "";
    private String path = "";
    private String logoUrl = "";
    private String mimeType = "";

    public int getIdChaine() {
        return idChaine;
    }

    public void setIdChaine(int idChaine) {
        this.idChaine = idChaine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
