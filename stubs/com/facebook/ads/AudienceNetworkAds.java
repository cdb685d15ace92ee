/* Stand-in for Audience Network's SDK entry (the ad service can't be had here): initialize keeps the application context. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
