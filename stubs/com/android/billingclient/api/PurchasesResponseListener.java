/* Stand-in for Google Play Billing's listener of a purchases query (the Play Store can't be had here). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
