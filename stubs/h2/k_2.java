/* Stand-in for Google Play Billing's purchases query (which product type), under the release build's name. */
package h2;

public class k_2 {
    public final String productType;

    protected k_2(a_2 builder) {
        productType = builder.a;
    }

    public static class a_2 {
        public String a;

        public k_2 a() {
            return new k_2(this);
        }
    }
}
