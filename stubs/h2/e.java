/*
 * Stand-in for Google Play Billing's purchase-flow parameters, under the release build's name: a
 * whether the product carries a package name, b account id, c profile id, d the replacement of an
 * old purchase, e the products with their offers, f product details in the older form, g a
 * personalised offer.
 */
package h2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class e {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public e6.s_2<a_2> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** A product to buy (a) and the token of the offer (b). */
    public static class a_2 {
        public final g_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_3 {
            public g_2 a;
            public String b;
        }
    }

    /** The old purchase's token (a) and the proration mode (b) of a replacement. */
    public static class b_2 {
        public String a;
        public int b;
    }
}
