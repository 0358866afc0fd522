/*
 * Holds one zone's settings as immutable fields filled from a mutable Builder. Values are set with
 * the chained setters, and build() passes the builder to the constructor, which reads each field
 * back through the builder's static getters. Only the name is changed on the way, passing through
 * MelrebexUtils.normalize; every other value is taken as it is.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Zone data, created through {@link Builder}.
 */
public class ZoneInfo {

    public final String name;
    public final String currency;
    public final BigDecimal amount;
    /**
     * The boxed Integer fields stay null when the builder never set them, unlike enabled, which
     * defaults to false.
     */
    public final Integer count;
    public final BigDecimal fee;
    public final String label;
    public final boolean enabled;
    public final Integer rank;
    /**
     * The map reference is shared with the builder's caller, so later changes to that map show
     * here.
     */
    public final Map<String, String> tags;

    public ZoneInfo(Builder b) {
        // The name is the only value transformed during construction.
        this.name = MelrebexUtils.normalize(Builder.getName(b));
        this.currency = Builder.getCurrency(b);
        this.amount = Builder.getAmount(b);
        this.count = Builder.getCount(b);
        this.fee = Builder.getFee(b);
        this.label = Builder.getLabel(b);
        this.enabled = Builder.isEnabled(b);
        this.rank = Builder.getRank(b);
        this.tags = Builder.getTags(b);
    }

    public static final class Builder {

        public String name;
        public String currency;
        public BigDecimal amount;
        public Integer count;
        public BigDecimal fee;
        public String label;
        public boolean enabled;
        public Integer rank;
        public Map<String, String> tags;

        /**
         * Each call creates a new ZoneInfo from the builder's current values, so one builder can
         * produce several zones.
         */
        public ZoneInfo build() {
            return new ZoneInfo(this);
        }

        public static Integer getRank(Builder b) {
            return b.rank;
        }

        public static Map<String, String> getTags(Builder b) {
            return b.tags;
        }

        public static String getName(Builder b) {
            return b.name;
        }

        public static boolean isEnabled(Builder b) {
            return b.enabled;
        }

        public static BigDecimal getFee(Builder b) {
            return b.fee;
        }

        public static String getLabel(Builder b) {
            return b.label;
        }

        public static Integer getCount(Builder b) {
            return b.count;
        }

        public static BigDecimal getAmount(Builder b) {
            return b.amount;
        }

        public static String getCurrency(Builder b) {
            return b.currency;
        }

        /**
         * Setters return the builder for chaining and accept null; no setter validates its value.
         */
        public Builder setRank(Integer rank) {
            this.rank = rank;
            return this;
        }

        public Builder setTags(Map<String, String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setFee(BigDecimal fee) {
            this.fee = fee;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setCount(Integer count) {
            this.count = count;
            return this;
        }

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

    }
}
