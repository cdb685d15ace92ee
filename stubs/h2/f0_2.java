/*
 * Stand-in for Google Play Billing's product details call, under the release build's name (kind 0:
 * a product details query, the only kind here).
 */
package h2;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public class f0_2 implements Callable<Void> {
    public final int kind;
    private final c_2 client;
    private final j_2 params;
    private final ProductDetailsResponseListener listener;

    public f0_2(int kind, c_2 client, j_2 params, ProductDetailsResponseListener listener) {
        this.kind = kind;
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<g_2> details = BillingStore.productDetails(params.products);
        client.c.post(() -> listener.onProductDetailsResponse(x_2.a, details));
        return null;
    }
}
