/*
 * Stand-in for Google Play Billing's purchase (the Play Store can't be had here): the purchase's
 * JSON, as the store keeps it.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
