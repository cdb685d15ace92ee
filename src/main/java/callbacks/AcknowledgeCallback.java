package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.pellenex.ullu.tvflix.RemoveAdsActivity;

/**
 * Hands the result of acknowledging a purchase on to the Remove ads screen.
 */
public class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    private final RemoveAdsActivity activity;

    public AcknowledgeCallback(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h2.f_2 billingResult) {
        RemoveAdsActivity.onAcknowledgeResult(activity, billingResult);
    }
}
