/*
 * Stand-in for a purchase-flow listener that does nothing, which the release build placed under
 * this name (the billing library can't be had here).
 */
package androidx.fragment.app;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class h0_2 implements h2.i_2 {
    @Override
    public void onPurchasesUpdated(h2.f_2 billingResult, List<Purchase> purchases) {
    }
}
