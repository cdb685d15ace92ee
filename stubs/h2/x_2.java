/* Stand-in for Google Play Billing's fixed results of a call, under the release build's name. */
package h2;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class x_2 {
    public static final BillingResult a = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingResult b = new BillingResult(BillingResponseCode.DEVELOPER_ERROR,
            "Pending purchases are not enabled for this client.");
    public static final BillingResult f = new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Extra parameters of a buy intent are not supported.");
    public static final BillingResult g = new BillingResult(BillingResponseCode.DEVELOPER_ERROR,
            "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED,
            "The billing service is not connected.");
    public static final BillingResult k = new BillingResult(BillingResponseCode.SERVICE_TIMEOUT,
            "The billing service timed out.");
    public static final BillingResult l = new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Subscriptions are not supported.");
    public static final BillingResult m = new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Multi-item purchases are not supported.");
    public static final BillingResult n = new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Offer tokens are not supported.");
    public static final BillingResult o = new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Product details are not supported.");

    private x_2() {
    }
}
