/*
 * Stand-in for Google Play Billing's internal log and answer-bundle reader (the billing library
 * can't be had here), under the release build's name: a is the least level that is logged.
 */
package e6;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

import h2.BillingStore;

public final class i_2 {
    public static int a = Log.VERBOSE;

    private i_2() {
    }

    /** The response code of an answer bundle. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "The answer is missing.");
            return BillingResponseCode.ERROR;
        }
        return bundle.getInt(BillingStore.RESPONSE_CODE, BillingResponseCode.ERROR);
    }

    /** The debug message of an answer bundle. */
    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString(BillingStore.DEBUG_MESSAGE, "");
    }

    /** Logs a warning. */
    public static void f(String tag, String message) {
        if (a <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    /** Logs a warning with its cause. */
    public static void g(String tag, String message, Throwable cause) {
        if (a <= Log.WARN) {
            Log.w(tag, message, cause);
        }
    }
}
