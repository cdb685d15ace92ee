/*
 * Keeps one app-open ad for the application and shows it when the process comes to the foreground.
 * loadAd asks the ad library for an ad, and its callback stores the result in appOpenAd. onStart
 * is called by the companion lifecycle adapter on ON_START. It shows the stored ad when none is
 * already showing, and otherwise starts a new load. The activity lifecycle callbacks are
 * implemented with empty bodies.
 */
package com.pellenex.ullu.tvflix.classfile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import com.google.common.base.Preconditions;

import ads.LoadAdError;

import appopen.AppOpenAd;

import util.FullScreenAdCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every AppOpenManager; onStart will not show an ad while it is
     * true.
     */
    public static boolean isShowingAd = false;
    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    /**
     * Returns at once while an ad is held, so at most one ad is cached; a failed load leaves
     * appOpenAd null and the next onStart calls this again.
     */
    public final void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(Object appOpenAd) {
                AppOpenManager.this.appOpenAd = (AppOpenAd) appOpenAd;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
            }
        };

        // Builds the ad request with the test device and loads it for the application.
        HashSet keywords = new HashSet<>();
        new Bundle();
        HashMap extras = new HashMap<>();
        HashSet testDevices = new HashSet<>();
        new Bundle();
        HashSet categories = new HashSet<>();
        new ArrayList<>();
        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        Collections.unmodifiableSet(keywords);
        Collections.unmodifiableMap(extras);
        Collections.unmodifiableSet(testDevices);
        Collections.unmodifiableSet(categories);
        // Throws NullPointerException with this message if the application passed to the
        // constructor was null, before any load starts.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        AppOpenAd.load(application, new u4.f_2(), loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && appOpenAd != null) {
            Log.d(LOG_TAG, "Will show ad.");
            // The callback is attached before show so it is in place for the events of this
            // showing.
            appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this));

            appOpenAd.show();
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();

        }
        Log.d(LOG_TAG, "onStart");
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle b) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle b) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
