/*
 * Shows a full-screen splash and, when the device is online, asks the billing service whether the
 * user holds any subscription, saving the answer as a premium flag. After 2 seconds it opens
 * MainActivity and finishes, whether or not the billing query has returned. The query is
 * asynchronous, so the flag may be written after the splash has closed. If setup or the query
 * fails, the stored flag keeps its earlier value.
 */
package com.pellenex.ullu.tvflix;

import util.AppContextHolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import storage.PrefManager;

public class Splash extends AppCompatActivity {
    private BillingClient billingClient;
    public PrefManager prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        new AppContextHolder(this, this);

        if (AppContextHolder.isOnline()) {
            checkSubscription();
        } else {
            Toast.makeText(Splash.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // activity switch runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, MainActivity.class));
                finish();
            }
        }, 2000);
    }



    public void checkSubscription() {
        // prefs is created here, so it stays null when the device is offline and checkSubscription
        // is never called.
        prefs = new PrefManager(this);


        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        };

        billingClient = new BillingClientImpl(true, this, purchasesUpdatedListener);

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.

                    QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
                    // Only subscription purchases are queried; one-time products do not count
                    // toward premium.
                    params.setProductType(BillingClient.ProductType.SUBS);
                    billingClient.queryPurchasesAsync(params.build(), (billingResult1, list) -> {
                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.d("testOffer", list.size() + " size");


                            // A single active subscription is enough to set premium. Both the
                            // stored "Premium" int (1 or 0) and the setPremium flag are written so
                            // the two always agree.
                            if (list.size() > 0){

                                prefs.editor.putInt("Premium", 1);
                                prefs.editor.apply();
                                prefs.setPremium(true);
                            }else {

                                prefs.editor.putInt("Premium", 0);
                                prefs.editor.apply();

                                prefs.setPremium(false);

                            }
                            for (Purchase purchase : list) {
                            }
                        }
                    });
                }
            }
        });
    }
}
