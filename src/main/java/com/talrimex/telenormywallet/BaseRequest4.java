/*
 * Immutable envelope wrapping one required CallFromMobileRequest body, built directly or through
 * Builder, which returns a CallFromMobileRequestAdapterHolder. Equality and hashing depend on that
 * body alone, and any ProductsAdapters with an equal body is equal.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's base class for ProductsAdapters (the CallFromMobileRequest envelope), written by
 * hand in the generated shape; CallFromMobileRequestAdapterHolder is its final class with the Gson
 * adapter.
 */
abstract class BaseRequest4 extends ProductsAdapters {
    public final CityAdapters callFromMobileRequest;

    public BaseRequest4(CityAdapters callFromMobileRequest) {
        // A null body fails here with NullPointerException, so the field is never null afterwards.
        if (callFromMobileRequest == null) {
            throw new NullPointerException("Null CallFromMobileRequest");
        }
        this.callFromMobileRequest = callFromMobileRequest;
    }

    @Override
    public CityAdapters getCallFromMobileRequest() {
        return callFromMobileRequest;
    }

    @Override
    public String toString() {
        return "MobileRequest{"
                + "CallFromMobileRequest=" + callFromMobileRequest
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductsAdapters)) {
            return false;
        }
        ProductsAdapters that = (ProductsAdapters) o;
        // Since the field is never null, this reduces to comparing it with the other object's
        // getter through equals.
        return (callFromMobileRequest == null ? that.getCallFromMobileRequest() == null : callFromMobileRequest.equals(that.getCallFromMobileRequest()));
    }

    @Override
    public int hashCode() {
        // Works out to 1000003 ^ the body's hash; a body hashing to 0 gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (callFromMobileRequest == null) ? 0 : callFromMobileRequest.hashCode();
        return h;
    }

    static class Builder extends ProductsAdapters.Builder {
        private CityAdapters callFromMobileRequest;

        @Override
        public ProductsAdapters.Builder setCallFromMobileRequest(CityAdapters callFromMobileRequest) {
            // Null is accepted here; the check waits for build.
            this.callFromMobileRequest = callFromMobileRequest;
            return this;
        }

        @Override
        public ProductsAdapters build() {
            // With the body unset, the message reads "Missing required properties:
            // CallFromMobileRequest", and IllegalStateException is thrown instead of the
            // constructor's NullPointerException.
            String missing = "";
            if (callFromMobileRequest == null) {
                missing += " CallFromMobileRequest";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CallFromMobileRequestAdapterHolder(callFromMobileRequest);
        }
    }
}
