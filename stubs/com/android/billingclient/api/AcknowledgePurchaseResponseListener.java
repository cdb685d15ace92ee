/*
 * Stand-in for Google Play Billing's listener of an acknowledgement (the Play Store can't be had
 * here); a(...) is the name that the release build's callers call it by.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void a(h2.f_2 billingResult);
}
