/* Stand-in for the ad SDK's error of a failed ad load (the ad service can't be had here): a code and a message. */
package ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
