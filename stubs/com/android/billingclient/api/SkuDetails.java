/*
 * Stand-in for Google Play Billing's product details in their older form (the Play Store can't be
 * had here). This store hands out product details only as h2.g_2, so there is never one of these.
 */
package com.android.billingclient.api;

public class SkuDetails {
}
