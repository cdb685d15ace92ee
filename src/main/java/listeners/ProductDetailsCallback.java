/*
 * Forwards the billing result and the product details to RemoveAdsActivity's static handler,
 * together with the activity this callback was built for.
 */
package listeners;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.pellenex.ullu.tvflix.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the queried product details on to the Remove ads screen.
 */
public class ProductDetailsCallback implements ProductDetailsResponseListener {
    private final RemoveAdsActivity activity;

    public ProductDetailsCallback(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(h2.f_2 billingResult, List<h2.g_2> productDetails) {
        // The details are copied into a new ArrayList, so the handler receives a list of its own.
        RemoveAdsActivity.onProductDetailsResult(activity, billingResult, new ArrayList<>(productDetails));
    }
}
