/*
 * Stand-in for the ad SDK's interstitial ad (the ad service can't be had here): a load is answered
 * with "no fill" on the main thread, so no interstitial is ever there to show.
 */
package d5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public interface LoadCallback {
        void onAdLoaded(a_2 ad);

        void onAdFailedToLoad(String error);
    }

    public static void load(Context context, String adUnitId, u4.f_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill"));
    }

    public void show(Activity activity) {
    }
}
