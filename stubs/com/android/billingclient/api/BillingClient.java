/*
 * Stand-in for Google Play Billing's client under its public name (the Play Store's billing service
 * can't be had here). It hands on to the release build's name of the same client, h2.b_2.
 */
package com.android.billingclient.api;

public abstract class BillingClient extends h2.b_2 {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    public void startConnection(BillingClientStateListener listener) {
        b(listener);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        a(params, listener);
    }
}
