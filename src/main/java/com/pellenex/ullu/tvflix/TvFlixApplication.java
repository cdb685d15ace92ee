package com.pellenex.ullu.tvflix;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.pellenex.ullu.tvflix.classfile.AppOpenManager;

/**
 * The app's start, named in the manifest: registers the app-open ad manager with the process
 * lifecycle and the activity callbacks.
 */
public class TvFlixApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppOpenManager appOpenManager = new AppOpenManager(this);
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
