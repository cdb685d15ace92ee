/* Stand-in for Google Play Billing's listener of a product details query (the Play Store can't be had here). */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(h2.f_2 billingResult, List<h2.g_2> productDetails);
}
