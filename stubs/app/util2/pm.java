/* Stand-in for the ad SDK's holder of the session's flag values (the ad service can't be had here). */
package app.util2;

public class pm {
    public static final pm d = new pm();

    public final hq c = new hq();
}
