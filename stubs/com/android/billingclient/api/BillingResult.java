/* Stand-in for Google Play Billing's result of a call under its public name: an h2.f_2. */
package com.android.billingclient.api;

public class BillingResult extends h2.f_2 {
    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }
}
