/*
 * Stand-in for Google Play Billing's product details, under the release build's name, read from a
 * product of the store's catalogue: b its JSON, c the product id, d the product type, f and g the
 * details token and document id that a buy request carries ("" when the product has none), h the
 * subscription offers.
 */
package h2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<c_2> h = new ArrayList<>();

    public g_2(JSONObject product) {
        b = product;
        c = product.optString("productId");
        d = product.optString("type");
        f = product.optString("detailsToken");
        g = product.optString("serializedDocId");
        JSONArray offers = product.optJSONArray("offers");
        for (int i = 0; "subs".equals(d) && offers != null && i < offers.length(); i++) {
            h.add(new c_2(offers.optString(i)));
        }
    }

    /** The offer of a one-time product, null for a subscription. */
    public OneTimeOffer a() {
        JSONArray offers = b.optJSONArray("offers");
        return "inapp".equals(d) && offers != null && offers.length() > 0 ? new OneTimeOffer(offers.optString(0)) : null;
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getPrice() {
        return b.optString("price");
    }

    /** A subscription offer: a is its token. */
    public static class c_2 {
        public final String a;

        public c_2(String offerToken) {
            a = offerToken;
        }
    }

    /** The offer of a one-time product: a is its token. */
    public static class OneTimeOffer {
        public final String a;

        public OneTimeOffer(String offerToken) {
            a = offerToken;
        }
    }
}
