/*
 * Stand-in for Google Play Billing's buy request with extra parameters, under the release build's
 * name: asks the store for a buy intent for the product (the API version, flow parameters and extra
 * parameters change nothing in this store's answer).
 */
package h2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {
    private final String productId;
    private final String productType;

    public n(c_2 client, int apiVersion, String productId, String productType, e flowParams, Bundle extraParams) {
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return BillingStore.buyIntent(productId, productType);
    }
}
