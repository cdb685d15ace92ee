/* Stand-in for Google Play Billing's client implementation under its public name: it is h2.c_2. */
package com.android.billingclient.api;

import android.content.Context;

public class BillingClientImpl extends h2.c_2 {
    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(enablePendingPurchases, context, listener);
    }
}
