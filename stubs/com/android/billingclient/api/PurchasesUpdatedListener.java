/* Stand-in for Google Play Billing's purchase-flow listener under its public name: an h2.i_2. */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener extends h2.i_2 {
}
