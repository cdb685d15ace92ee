/* Stand-in for the ad SDK's handler of the main thread (the ad service can't be had here). */
package app.util2;

import android.os.Handler;
import android.os.Looper;

public class p70 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
