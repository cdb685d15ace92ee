package util;

import appopen.AppOpenAd;

import com.pellenex.ullu.tvflix.classfile.AppOpenManager;

/**
 * The app-open manager's callback for a shown ad: while the ad is on screen no other is shown; once
 * it is dismissed the manager drops it and requests the next one.
 */
public class FullScreenAdCallback extends AppOpenAd.FullScreenContentCallback {
    private final AppOpenManager manager;

    public FullScreenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
