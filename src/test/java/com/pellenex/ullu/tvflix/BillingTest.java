/*
 * Drives the premium check that Splash runs at start and the Remove ads screen against the
 * purchases held in BillingStore. Outcomes are read from shared preferences, logs and started
 * intents. BillingStore.purchases is static, so each test fills it as it needs and emptyStore
 * clears it afterwards.
 */
package com.pellenex.ullu.tvflix;

import static com.pellenex.ullu.tvflix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import h2.BillingStore;

/** The subscription check at start and the Remove ads screen, on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void emptyStore() {
        // Without this, purchases added by one test would still be held when the next one starts.
        BillingStore.purchases.clear();
    }

    /**
     * Starts Splash and waits until it has written the Premium key, because the check finishes
     * asynchronously; once the key exists the -1 default is never returned.
     */
    private static int startPremium() throws InterruptedException {
        SharedPreferences stored = Robolectric.buildActivity(Splash.class).setup().get().prefs.sharedPreferences;
        waitFor(() -> stored.contains("Premium"));
        return stored.getInt("Premium", -1);
    }

    @Test
    public void startStoresUnpaidSubscription() throws Exception {
        assertEquals(0, startPremium());
    }

    @Test
    public void startStoresPaidSubscriptionThatTheStoreHolds() throws Exception {
        // A held ks3 purchase in purchase state 1 makes the start store 1 instead of 0.
        BillingStore.purchases.add(new Purchase("{\"productId\":\"ks3\",\"purchaseToken\":\"token\",\"purchaseState\":1}"));
        assertEquals(1, startPremium());
    }

    @Test
    public void removeAdsListsSubscriptionsAndATapBuysNothing() throws Exception {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleViewID);
        waitFor(() -> list.getChildCount() == 3);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvMonth)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tvPrice)).getText());
        }
        // Rows come in this fixed order, one month, three months, then one week, each title
        // followed by its price.
        assertEquals(List.of("Remove Ads - 1 Month US$ 1.99", "Remove Ads - 3 Months US$ 4.99",
                "Remove Ads - 1 Week US$ 0.99"), rows);
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildCount());

        // Buying from the first row fails with response code 1, which is only logged; preferences,
        // started intents and the held purchases stay unchanged.
        list.getChildAt(0).findViewById(R.id.btnBuyNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Unable to buy item, Error response code: 1")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, activity.prefs.sharedPreferences.getInt("Premium", 0));
        assertTrue(!activity.prefs.sharedPreferences.getBoolean("isRemoveAd", false));
        assertTrue(BillingStore.purchases.isEmpty());
    }

    @Test
    public void resumingAcknowledgesAnOpenPurchaseAndRemovesTheAds() throws Exception {
        BillingStore.purchases.add(new Purchase("{\"productId\":\"remove_ads\",\"purchaseToken\":\"open\","
                + "\"purchaseState\":1,\"acknowledged\":false}"));
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Resuming finds the unacknowledged remove_ads purchase, acknowledges it and sets
        // isRemoveAd; the screen then restarts itself, so the next started intent names
        // RemoveAdsActivity.
        waitFor(() -> activity.prefs.sharedPreferences.getBoolean("isRemoveAd", false));
        assertTrue(BillingStore.purchases.get(0).c.optBoolean("acknowledged"));
        assertEquals(RemoveAdsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsToMainScreen() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Back starts MainActivity with an explicit intent and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
