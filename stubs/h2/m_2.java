/*
 * Stand-in for Google Play Billing's timeout of an acknowledgement, under the release build's name
 * (kind 0: an acknowledgement, the only kind here).
 */
package h2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public class m_2 implements Runnable {
    public final int kind;
    private final AcknowledgePurchaseResponseListener listener;

    public m_2(int kind, AcknowledgePurchaseResponseListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x_2.k);
    }
}
