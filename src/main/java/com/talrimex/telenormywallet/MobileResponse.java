package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The JSON envelope of a CallFromMobile answer, {"CallFromMobileResponse": {...}}. AutoValue
 * shape: AbstractMobileResponse holds the value and its Builder, MobileResponseEnvelope is the
 * final class with the Gson adapter.
 */
public abstract class MobileResponse {
    public abstract CallFromMobileResponse getCallFromMobileResponse();

    public static Builder builder() {
        return new AbstractMobileResponse.Builder();
    }

    /**
     * Returns a new adapter on each call, bound to the Gson passed in.
     */
    public static TypeAdapter<MobileResponse> typeAdapter(Gson gson) {
        return new MobileResponseEnvelope.MobileResponseTypeAdapter(gson);
    }

    public abstract static class Builder {
        /**
         * Sets the value that getCallFromMobileResponse returns, even though the two names differ.
         */
        public abstract Builder setResponse(CallFromMobileResponse response);

        public abstract MobileResponse build();
    }
}
