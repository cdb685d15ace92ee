/* Stand-in for Google Play Billing's purchase-flow listener, under the release build's name. */
package h2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void onPurchasesUpdated(f_2 billingResult, List<Purchase> purchases);
}
