/*
 * Stand-in for Google Play Billing's product details query (the products asked for), under the
 * release build's name.
 */
package h2;

public class j_2 {
    public final e6.s_2<b_2> products;

    public j_2(a_2 builder) {
        products = builder.a;
    }

    public static class a_2 {
        public e6.s_2<b_2> a;
    }

    /** A product asked for: a its id, b its type. */
    public static class b_2 {
        public final String a;
        public final String b;

        b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
