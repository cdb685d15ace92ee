/* Stand-in for Google Play Billing's plain buy request, under the release build's name. */
package h2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class o_2 implements Callable<Bundle> {
    private final String productId;
    private final String productType;

    public o_2(c_2 client, String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return BillingStore.buyIntent(productId, productType);
    }
}
