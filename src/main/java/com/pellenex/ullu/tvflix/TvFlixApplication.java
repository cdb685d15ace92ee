package com.pellenex.ullu.tvflix;

import android.app.Application;

/**
 * The app's start, named in the manifest.
 */
public class TvFlixApplication extends Application {
}
