/*
 * Abstract value type whose four properties, all nullable, are read through getters and set
 * through ClientBuilder; builder() returns a new AutoValue_Client.Builder, which is how this code
 * creates instances.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import androidx.annotation.Nullable;

/**
 * The client side of a process: its payment instrument and address (MSISDN, MpId, app type).
 */
public abstract class Client {

    /**
     * Integer rather than int, so an absent instrument id can be null; unbox it only after a null
     * check.
     */
    @Nullable
    public abstract Integer getMpiId();

    @Nullable
    public abstract String getMsisdn();

    @Nullable
    public abstract String getMpId();

    @Nullable
    public abstract Integer getAppTypeId();

    public static ClientBuilder builder() {
        return new AutoValue_Client.Builder();
    }

    public abstract static class ClientBuilder {

        public abstract ClientBuilder setMpiId(@Nullable Integer mpiId);

        public abstract ClientBuilder setMsisdn(@Nullable String msisdn);

        public abstract ClientBuilder setMpId(@Nullable String mpId);

        public abstract ClientBuilder setAppTypeId(@Nullable Integer appTypeId);

        public abstract Client build();
    }
}
