/*
 * Stand-in for Google Play Billing's connection listener under its public name: an h2.d_2 that is
 * told the result as a BillingResult (every result of this stand-in is one).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener extends h2.d_2 {
    void onBillingSetupFinished(BillingResult billingResult);

    @Override
    default void onBillingSetupFinished(h2.f_2 billingResult) {
        onBillingSetupFinished((BillingResult) billingResult);
    }
}
