/*
 * Abstract RequestToken value holding a non-null RequestContext and RequestBody, with value-based
 * equals, hashCode and toString. Its Builder checks each property when it is set and again at
 * build time, then creates a RenewProductRequest from the pair.
 */
package com.talrimex.telenormywallet;

public abstract class RenewProductToken extends RequestToken {

    public final RequestToken.RequestContext context;
    public final RequestToken.RequestBody body;

    public RenewProductToken(RequestToken.RequestContext context, RequestToken.RequestBody body) {
        // The null checks run in field order, so when both arguments are null the message names
        // Context.
        if (context == null) {
            throw new NullPointerException("Null Context");
        }
        this.context = context;
        if (body == null) {
            throw new NullPointerException("Null Body");
        }
        this.body = body;
    }

    @Override
    @NonNullMarker
    public RequestToken.RequestBody body() {
        return body;
    }

    @Override
    @NonNullMarker
    public RequestToken.RequestContext context() {
        return context;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RequestToken, not only this class, and compares context and body through
        // their accessors.
        if (o instanceof RequestToken) {
            RequestToken other = (RequestToken) o;
            return context.equals(other.context()) && body.equals(other.body());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR, so this is ((context hash ^ 1000003) * 1000003) ^ body
        // hash, with int overflow wrapping silently.
        return (context.hashCode() ^ 1000003) * 1000003 ^ body.hashCode();
    }

    @Override
    public String toString() {
        return "RenewProductToken{Context=" + context + ", Body=" + body + "}";
    }

    public static class Builder extends RequestToken.RequestTokenBuilder {

        public RequestToken.RequestContext context;
        public RequestToken.RequestBody body;

        @Override
        public RequestToken.RequestTokenBuilder body(RequestToken.RequestBody body) {
            if (body == null) {
                throw new NullPointerException("Null Body");
            }
            this.body = body;
            return this;
        }

        @Override
        public RequestToken.RequestTokenBuilder context(RequestToken.RequestContext context) {
            if (context == null) {
                throw new NullPointerException("Null Context");
            }
            this.context = context;
            return this;
        }

        @Override
        public RequestToken build() {
            // Collects the names of unset properties, each with a leading space; if neither was
            // set, the message reads "Missing required properties: Context Body".
            String missing = "";
            if (context == null) {
                missing = missing + " Context";
            }
            if (body == null) {
                missing = missing + " Body";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RenewProductRequest(context, body);
        }
    }
}
