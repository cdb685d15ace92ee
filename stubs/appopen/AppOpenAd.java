/*
 * Stand-in for the ad SDK's app-open ad (the ad service can't be had here): a load is answered with
 * "no fill" on the main thread, so no app-open ad is ever there to show.
 */
package appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.LoadAdError;

public class AppOpenAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object appOpenAd);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }

    /** Told when a shown ad comes on screen and when it is dismissed. */
    public abstract static class FullScreenContentCallback {
        public abstract void onAdShowedFullScreenContent();

        public abstract void onAdDismissedFullScreenContent();
    }

    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, u4.f_2 request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Nothing comes on screen: the callback hears the ad shown and at once dismissed. */
    public void show() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
