/*
 * Keeps an activity and a context, and forwards banner requests to AppContextHolder.loadBanner,
 * which fills the given container.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import util.AppContextHolder;

/**
 * Shows the ads of a screen.
 */
public class AdsManager {
    public final Activity activity;
    public final Context context;

    public AdsManager(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Uses the activity argument, not the stored field, so the banner is built for whichever
     * activity is passed.
     */
    public void loadBanner(Activity activity, FrameLayout container) {
        AppContextHolder.loadBanner(activity, container);
    }
}
