/*
 * RenewProductRequest only passes its context and body to RenewProductToken. Its nested Gson
 * TypeAdapter writes and reads RequestToken values as a JSON object with Context and Body members.
 * Adapters for those two nested types are fetched from Gson on first use and cached in volatile
 * fields that write and read share.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RenewProductRequest extends RenewProductToken {

    public static final class RenewProductRequestTypeAdapter extends TypeAdapter<RequestToken> {
        /**
         * Volatile so an adapter cached on one thread is visible to others; if two threads race,
         * both fetch it, which only repeats the lookup.
         */
        public volatile TypeAdapter<RequestToken.RequestBody> bodyAdapter;
        public volatile TypeAdapter<RequestToken.RequestContext> contextAdapter;
        public final Gson gson;

        public RenewProductRequestTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter out, RequestToken value) throws IOException {
            // A null token is written as JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Context");
            // A null member is written as an explicit null rather than omitted, so the output
            // always has both a Context and a Body key.
            if (value.context() == null) {
                out.nullValue();
            } else {
                TypeAdapter<RequestToken.RequestContext> typeAdapter = this.contextAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(RequestToken.RequestContext.class);
                    this.contextAdapter = typeAdapter;
                }
                typeAdapter.write(out, value.context());
            }
            out.name("Body");
            if (value.body() == null) {
                out.nullValue();
            } else {
                TypeAdapter<RequestToken.RequestBody> typeAdapter2 = this.bodyAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(RequestToken.RequestBody.class);
                    this.bodyAdapter = typeAdapter2;
                }
                typeAdapter2.write(out, value.body());
            }
            out.endObject();
        }

        @Override // com.google.gson.TypeAdapter
        public RequestToken read(JsonReader in) throws IOException {
            // A top-level JSON null is consumed and gives a null token instead of failing at
            // beginObject.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            RequestToken.RequestTokenBuilder resultBuilder = RequestToken.builder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null member value is consumed and skipped, leaving that builder field unset.
                // For example, {"Context":null,"Body":{...}} yields a token with only the body
                // set.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Names match case-sensitively, so a member named "context" falls through to
                // skipValue.
                if ("Context".equals(_name)) {
                    TypeAdapter<RequestToken.RequestContext> typeAdapter = this.contextAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = this.gson.getAdapter(RequestToken.RequestContext.class);
                        this.contextAdapter = typeAdapter;
                    }
                    resultBuilder.context(typeAdapter.read(in));
                    continue;
                }
                if ("Body".equals(_name)) {
                    TypeAdapter<RequestToken.RequestBody> typeAdapter2 = this.bodyAdapter;
                    if (typeAdapter2 == null) {
                        typeAdapter2 = this.gson.getAdapter(RequestToken.RequestBody.class);
                        this.bodyAdapter = typeAdapter2;
                    }
                    resultBuilder.body(typeAdapter2.read(in));
                    continue;
                }
                // Unknown members are skipped whole, including nested objects, so extra fields in
                // the input do not break parsing.
                in.skipValue();
            }
            in.endObject();
            return resultBuilder.build();
        }

        @Override
        public String toString() {
            // The label names RenewProductToken, not this subclass.
            return "TypeAdapter(" + "RenewProductToken" + ")";
        }
    }

    public RenewProductRequest(RequestToken.RequestContext context, RequestToken.RequestBody body) {
        super(context, body);
    }
}
