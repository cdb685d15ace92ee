/*
 * Stand-in for Google Play Billing's client (the Play Store's billing service can't be had here),
 * under the release build's name: b(...) sets up the connection, a(...) queries the owned purchases.
 */
package h2;

import com.android.billingclient.api.PurchasesResponseListener;

public abstract class b_2 {
    public abstract void b(d_2 listener);

    public abstract void a(k_2 params, PurchasesResponseListener listener);
}
