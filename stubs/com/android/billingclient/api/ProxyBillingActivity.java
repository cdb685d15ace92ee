/*
 * Stand-in for Google Play Billing's activity that shows the Play Store's purchase screen (the Play
 * Store can't be had here): it starts the buy intent it is given and closes. This store never hands
 * out a buy intent, so nothing starts it.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.util.Log;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            if (buyIntent != null) {
                buyIntent.send();
            }
        } catch (PendingIntent.CanceledException exception) {
            Log.w("BillingClient", "The buy intent was cancelled", exception);
        }
        finish();
    }
}
