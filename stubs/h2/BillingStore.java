/*
 * Stand-in for the Play Store's side of billing (it can't be had here): the products on sale come
 * from the catalogue beside this file (catalogue.json, on the class path); the owned purchases are
 * kept in `purchases`, which nothing in the app fills: only tests put a purchase there. A purchase
 * can't be paid here, so a buy request is answered as cancelled by the user.
 */
package h2;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingStore {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String DEBUG_MESSAGE = "DEBUG_MESSAGE";

    /** The purchases the user owns. */
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    private static JSONArray catalogue;

    private BillingStore() {
    }

    private static synchronized JSONArray catalogue() {
        if (catalogue == null) {
            try (InputStream in = BillingStore.class.getResourceAsStream("catalogue.json")) {
                catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException exception) {
                throw new IllegalStateException("The billing catalogue can't be read", exception);
            }
        }
        return catalogue;
    }

    private static JSONObject product(String productId) {
        JSONArray products = catalogue();
        for (int i = 0; i < products.length(); i++) {
            if (products.optJSONObject(i).optString("productId").equals(productId)) {
                return products.optJSONObject(i);
            }
        }
        return null;
    }

    /** Details of the asked-for products that the catalogue has with the asked-for type. */
    public static List<g_2> productDetails(List<j_2.b_2> asked) {
        List<g_2> details = new ArrayList<>();
        for (j_2.b_2 item : asked) {
            JSONObject product = product(item.a);
            if (product != null && product.optString("type").equals(item.b)) {
                details.add(new g_2(product));
            }
        }
        return details;
    }

    /** The owned purchases of products of the given type. */
    public static List<Purchase> ownedPurchases(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            JSONObject product = product(purchase.c.optString("productId"));
            if (product != null && product.optString("type").equals(productType)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    /** Marks the owned purchase with this token as acknowledged. */
    public static BillingResult acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException exception) {
                    return new BillingResult(BillingResponseCode.ERROR, exception.getMessage());
                }
                return x_2.a;
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.");
    }

    /** The answer to a buy request: no buy intent, as nothing can be paid here. */
    public static Bundle buyIntent(String productId, String productType) {
        JSONObject product = product(productId);
        Bundle answer = new Bundle();
        if (product == null || !product.optString("type").equals(productType)) {
            answer.putInt(RESPONSE_CODE, BillingResponseCode.ITEM_UNAVAILABLE);
            answer.putString(DEBUG_MESSAGE, "The product is not on sale.");
        } else if (ownedPurchases(productType).stream().anyMatch(owned -> productId.equals(owned.c.optString("productId")))) {
            answer.putInt(RESPONSE_CODE, BillingResponseCode.ITEM_ALREADY_OWNED);
            answer.putString(DEBUG_MESSAGE, "The product is owned already.");
        } else {
            answer.putInt(RESPONSE_CODE, BillingResponseCode.USER_CANCELED);
            answer.putString(DEBUG_MESSAGE, "No payment can be made here: the purchase is cancelled.");
        }
        return answer;
    }
}
