package util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import com.pellenex.ullu.tvflix.R;

/**
 * Holds what the screens share: the current context and activity, the realtime database's root,
 * the network check and the ads (banner and interstitial).
 */
public class AppContextHolder {
    public static Context context;
    public static Activity activity;
    public static t8.c_2 database;
    /** "0" turns the database-driven M3U tab off. */
    public static String adFlag = "1";
    /** Height of a banner, in dp. */
    public static int bannerHeight = 50;
    public static d5.a_2 interstitialAd;

    public AppContextHolder(Context context, Activity activity) {
        AppContextHolder.context = context;
        AppContextHolder.activity = activity;
        database = new t8.c_2(context.getString(R.string.firebase_database_url));
        if (interstitialAd == null) {
            d5.a_2.load(context, context.getString(R.string.admob_insta_id), new u4.f_2(), new d5.a_2.LoadCallback() {
                @Override
                public void onAdLoaded(d5.a_2 ad) {
                    interstitialAd = ad;
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    interstitialAd = null;
                }
            });
        }
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Puts a banner into the container and loads it. */
    public static void loadBanner(Activity activity, FrameLayout container) {
        u4.h_2 adView = new u4.h_2(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (bannerHeight * activity.getResources().getDisplayMetrics().density)));
        adView.loadAd(new u4.f_2());
    }

    /** Shows the loaded interstitial, if there is one, and drops it. */
    public static void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }
}
