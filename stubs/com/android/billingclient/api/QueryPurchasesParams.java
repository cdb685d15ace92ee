/* Stand-in for Google Play Billing's purchases query under its public name: an h2.k_2. */
package com.android.billingclient.api;

public class QueryPurchasesParams extends h2.k_2 {
    QueryPurchasesParams(Builder builder) {
        super(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends h2.k_2.a_2 {
        public Builder setProductType(String productType) {
            a = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(this);
        }
    }
}
