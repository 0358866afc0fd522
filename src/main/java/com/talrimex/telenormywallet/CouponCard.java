/*
 * Built through its Builder like Coupon: the setters chain, and build() passes the builder to the
 * constructor, which copies the three fields.
 */
package com.talrimex.telenormywallet;

import java.util.Collections;
import java.util.List;

/**
 * The top-up coupon list as the server sends it: a header, the coupons, a footer.
 */
public class CouponCard {

    public final String header;
    public final String footer;
    public final List<Coupon> coupons;

    public CouponCard(Builder builder) {
        this.header = builder.header;
        this.footer = builder.footer;
        // A coupon list that was never set becomes an immutable empty list, so coupons is never
        // null while header and footer may be. A list that was set is kept as is, not copied.
        this.coupons = builder.coupons == null ? Collections.<Coupon>emptyList() : builder.coupons;
    }

    public static class Builder {
        public String header;
        public String footer;
        public List<Coupon> coupons;

        public Builder setHeader(String header) {
            this.header = header;
            return this;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder setCoupons(List<Coupon> coupons) {
            this.coupons = coupons;
            return this;
        }

        public CouponCard build() {
            return new CouponCard(this);
        }
    }
}
