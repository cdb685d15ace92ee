/* Stand-in for one of the ad SDK's flags (the ad service can't be had here): a key and its default value. */
package app.util2;

public class xp {
    public final String key;
    public final boolean defaultValue;

    public xp(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
