/* Stand-in for Google Play Billing's acknowledgement call, under the release build's name. */
package h2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.Callable;

public class l_2 implements Callable<Void> {
    private final c_2 client;
    private final a_2 params;
    private final AcknowledgePurchaseResponseListener listener;

    public l_2(c_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // In this stub, acknowledging only marks the token in BillingStore's local list and never
        // contacts the Play Store billing service, unlike the real library.
        BillingResult result = BillingStore.acknowledge(params.a);
        client.c.post(() -> listener.a(result));
        return null;
    }
}
