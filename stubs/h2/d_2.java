/* Stand-in for Google Play Billing's connection listener, under the release build's name. */
package h2;

public interface d_2 {
    void onBillingSetupFinished(f_2 billingResult);

    void onBillingServiceDisconnected();
}
