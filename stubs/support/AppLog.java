/* Stand-in for the ad SDK's logger: hands on to android.util.Log. */
package support;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
