/* Stand-in for Google Play Billing's timeout of a product details call, under the release build's name. */
package h2;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public class g0_2 implements Runnable {
    private final ProductDetailsResponseListener listener;

    public g0_2(ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetailsResponse(x_2.k, new ArrayList<>());
    }
}
