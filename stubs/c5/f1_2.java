/* Stand-in for the ad SDK's logger (the ad service can't be had here): writes to the Android log. */
package c5;

import android.util.Log;

public class f1_2 {
    private static final String TAG = "Ads";

    public static void g(String message) {
        Log.w(TAG, message);
    }

    public static void k(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
