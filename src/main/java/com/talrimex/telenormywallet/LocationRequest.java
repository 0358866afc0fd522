/*
 * Holds location request settings built through a nested Builder whose fields start at the
 * DEFAULT_ constants. Each Builder setter changes one field and returns the builder. build()
 * passes the builder to the constructor, which copies every field through the static read helpers.
 * Neither the setters nor the constructor check ranges or relations between values, so a fastest
 * interval above the interval, or a negative delay, is stored as given. After construction the
 * fields stay public and, apart from providers, assignable.
 */
package com.talrimex.telenormywallet;

public class LocationRequest {
    public static final boolean DEFAULT_PASSIVE_ENABLED = true;
    public static final long DEFAULT_MAX_WAIT_MILLIS = 500;
    public static final int DEFAULT_MAX_UPDATES = 25;
    public static final long DEFAULT_DELAY_MILLIS = 300;
    public static final boolean DEFAULT_BOOSTED = true;
    public static final float DEFAULT_MIN_DISTANCE = 100;
    /**
     * 30 * 1000 = 30,000 ms; the max and fastest interval defaults below are derived from it.
     */
    public static final long DEFAULT_INTERVAL_MILLIS = 30 * 1000;
    /**
     * Twice the default interval: 60,000 ms.
     */
    public static final long DEFAULT_MAX_INTERVAL_MILLIS = DEFAULT_INTERVAL_MILLIS * 2;
    public static final boolean DEFAULT_WAIT_FOR_ACCURACY = true;
    /**
     * Equal to the default interval: 30,000 ms.
     */
    public static final long DEFAULT_FASTEST_INTERVAL_MILLIS = DEFAULT_INTERVAL_MILLIS;
    public static final long DEFAULT_EXPIRE_MILLIS = 6000;
    public static final int DEFAULT_NUM_UPDATES = 25;
    public static final boolean DEFAULT_SINGLE_UPDATE = true;
    public static final boolean DEFAULT_PASSIVE_ONLY = false;
    /**
     * A single shared array: getProviders and every Builder default return this same instance, so
     * writing into its slots changes the providers of every request that kept the default.
     */
    public static final String[] DEFAULT_PROVIDERS = {"network", "gps"};

    public static String[] getProviders() {
        return DEFAULT_PROVIDERS;
    }


    public boolean passiveEnabled;
    /**
     * The only final field, but it holds the array reference passed in, so the array's contents
     * can still change after construction.
     */
    public final String[] providers;
    public float minDistance;
    public long maxIntervalMillis;
    public long intervalMillis;
    public boolean waitForAccuracy;
    public long fastestIntervalMillis;
    public int numUpdates;
    public long expireMillis;
    public boolean boosted;
    public boolean passiveOnly;
    public boolean singleUpdate;
    public long maxWaitMillis;
    public int maxUpdates;
    public long delayMillis;

    /**
     * Primitive fields are copied, so later setter calls on the same builder do not affect this
     * request, while providers shares the builder's array reference.
     */
    public LocationRequest(Builder builder) {
        passiveEnabled = Builder.readPassiveEnabled(builder);
        providers = Builder.readProviders(builder);
        minDistance = Builder.readMinDistance(builder);
        intervalMillis = Builder.readIntervalMillis(builder);
        maxIntervalMillis = Builder.readMaxIntervalMillis(builder);
        waitForAccuracy = Builder.readWaitForAccuracy(builder);
        fastestIntervalMillis = Builder.readFastestIntervalMillis(builder);
        numUpdates = Builder.readNumUpdates(builder);
        expireMillis = Builder.readExpireMillis(builder);
        boosted = Builder.readBoosted(builder);
        passiveOnly = Builder.readPassiveOnly(builder);
        singleUpdate = Builder.readSingleUpdate(builder);
        maxWaitMillis = Builder.readMaxWaitMillis(builder);
        maxUpdates = Builder.readMaxUpdates(builder);
        delayMillis = Builder.readDelayMillis(builder);
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public int getMaxUpdates() {
        return maxUpdates;
    }

    public long getMaxWaitMillis() {
        return maxWaitMillis;
    }

    public long getMaxIntervalMillis() {
        return maxIntervalMillis;
    }

    public float getMinDistance() {
        return minDistance;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getProviderNames() {
        return providers;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public long getFastestIntervalMillis() {
        return fastestIntervalMillis;
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    public boolean isSingleUpdate() {
        return singleUpdate;
    }

    /**
     * Reports passiveEnabled, the flag set by setPassiveEnabled, not passiveOnly.
     */
    public boolean isPassive() {
        return passiveEnabled;
    }

    public boolean isBoosted() {
        return boosted;
    }

    public boolean isPassiveOnly() {
        return passiveOnly;
    }

    public boolean isWaitForAccuracy() {
        return waitForAccuracy;
    }


    /**
     * Reusable: build() can be called repeatedly, and each call yields a new LocationRequest from
     * the builder's current values.
     */
    public static class Builder {
        public boolean passiveEnabled = DEFAULT_PASSIVE_ENABLED;
        public String[] providers = LocationRequest.getProviders();
        public float minDistance = DEFAULT_MIN_DISTANCE;
        /**
         * Derived defaults are fixed when the builder is created. After setIntervalMillis(10000),
         * maxIntervalMillis stays 60,000 and fastestIntervalMillis stays 30,000 unless they are
         * set separately.
         */
        public long intervalMillis = DEFAULT_INTERVAL_MILLIS;
        public long maxIntervalMillis = DEFAULT_MAX_INTERVAL_MILLIS;
        public boolean waitForAccuracy = DEFAULT_WAIT_FOR_ACCURACY;
        public long fastestIntervalMillis = DEFAULT_FASTEST_INTERVAL_MILLIS;
        /**
         * numUpdates and maxUpdates are separate fields that both start at 25; setting one leaves
         * the other unchanged.
         */
        public int numUpdates = DEFAULT_NUM_UPDATES;
        public long expireMillis = DEFAULT_EXPIRE_MILLIS;
        public boolean boosted = DEFAULT_BOOSTED;
        public boolean passiveOnly = DEFAULT_PASSIVE_ONLY;
        public boolean singleUpdate = DEFAULT_SINGLE_UPDATE;
        public long maxWaitMillis = DEFAULT_MAX_WAIT_MILLIS;
        public int maxUpdates = DEFAULT_MAX_UPDATES;
        public long delayMillis = DEFAULT_DELAY_MILLIS;


        public Builder setPassiveOnly(boolean passiveOnly) {
            this.passiveOnly = passiveOnly;
            return this;
        }

        /**
         * These static readers return raw builder fields one by one for the constructor; they
         * apply no defaults or checks.
         */
        public static boolean readPassiveEnabled(Builder builder) {
            return builder.passiveEnabled;
        }

        public static String[] readProviders(Builder builder) {
            return builder.providers;
        }

        public static boolean readPassiveOnly(Builder builder) {
            return builder.passiveOnly;
        }

        public static boolean readSingleUpdate(Builder builder) {
            return builder.singleUpdate;
        }

        public static long readMaxWaitMillis(Builder builder) {
            return builder.maxWaitMillis;
        }

        public static int readMaxUpdates(Builder builder) {
            return builder.maxUpdates;
        }

        public static long readDelayMillis(Builder builder) {
            return builder.delayMillis;
        }

        public static float readMinDistance(Builder builder) {
            return builder.minDistance;
        }

        public static long readIntervalMillis(Builder builder) {
            return builder.intervalMillis;
        }

        public static long readMaxIntervalMillis(Builder builder) {
            return builder.maxIntervalMillis;
        }

        public static boolean readWaitForAccuracy(Builder builder) {
            return builder.waitForAccuracy;
        }

        public static long readFastestIntervalMillis(Builder builder) {
            return builder.fastestIntervalMillis;
        }

        public static int readNumUpdates(Builder builder) {
            return builder.numUpdates;
        }

        public static long readExpireMillis(Builder builder) {
            return builder.expireMillis;
        }

        public static boolean readBoosted(Builder builder) {
            return builder.boosted;
        }

        public Builder setNumUpdates(int numUpdates) {
            this.numUpdates = numUpdates;
            return this;
        }

        public Builder setWaitForAccuracy(boolean waitForAccuracy) {
            this.waitForAccuracy = waitForAccuracy;
            return this;
        }

        public Builder setFastestIntervalMillis(long fastestIntervalMillis) {
            this.fastestIntervalMillis = fastestIntervalMillis;
            return this;
        }

        public Builder setExpireMillis(long expireMillis) {
            this.expireMillis = expireMillis;
            return this;
        }

        /**
         * Hands this builder to the constructor, which reads all fifteen fields.
         */
        public LocationRequest build() {
            return new LocationRequest(this);
        }

        public Builder setDelayMillis(long delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder setMaxUpdates(int maxUpdates) {
            this.maxUpdates = maxUpdates;
            return this;
        }

        public Builder setMaxWaitMillis(long maxWaitMillis) {
            this.maxWaitMillis = maxWaitMillis;
            return this;
        }

        public Builder setSingleUpdate(boolean singleUpdate) {
            this.singleUpdate = singleUpdate;
            return this;
        }

        public Builder setMaxIntervalMillis(long maxIntervalMillis) {
            this.maxIntervalMillis = maxIntervalMillis;
            return this;
        }

        public Builder setMinDistance(float minDistance) {
            this.minDistance = minDistance;
            return this;
        }

        /**
         * Stores the given array reference as is; null is accepted and reaches the request
         * unchanged.
         */
        public Builder setProviders(String[] providers) {
            this.providers = providers;
            return this;
        }

        public Builder setIntervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        /**
         * Independent of passiveOnly; nothing here stops both from being true at once.
         */
        public Builder setPassiveEnabled(boolean passiveEnabled) {
            this.passiveEnabled = passiveEnabled;
            return this;
        }

        public Builder setBoosted(boolean boosted) {
            this.boosted = boosted;
            return this;
        }
    }
}
