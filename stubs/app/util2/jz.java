/* Stand-in for the ad SDK's background loader (the ad service can't be had here): started at most once, it keeps the application context and id it was started with. */
package app.util2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class jz {
    public static jz b;

    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile Context context;
    public volatile String applicationId;
}
