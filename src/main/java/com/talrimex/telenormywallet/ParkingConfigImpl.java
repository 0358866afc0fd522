/*
 * Holds the parking gateway's service id, fixed at construction and filled through a chained
 * Builder.
 */
package com.talrimex.telenormywallet;

public class ParkingConfigImpl implements ParkingConfig {
    public final String serviceId;

    public ParkingConfigImpl(Builder builder) {
        this.serviceId = builder.serviceId;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    public static class Builder {
        public String serviceId;

        public Builder serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        /**
         * build() copies whatever was set; if serviceId() was never called, getServiceId returns
         * null.
         */
        public ParkingConfigImpl build() {
            return new ParkingConfigImpl(this);
        }
    }
}
