/*
 * Gson adapter for MobileResponse, whose JSON form is an object with one CallFromMobileResponse
 * member. MobileResponseEnvelope only passes its argument to AbstractMobileResponse. The nested
 * adapter reads and writes that member through a delegate adapter, which it gets from Gson on
 * first use and then caches.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MobileResponseEnvelope extends AbstractMobileResponse {

    public MobileResponseEnvelope(CallFromMobileResponse vgAdapter) {
        super(vgAdapter);
    }

    public static final class MobileResponseTypeAdapter extends TypeAdapter<MobileResponse> {

        public final Gson gson;
        /**
         * Filled on first use by read or write. volatile makes a stored adapter visible to other
         * threads; two threads racing may both look it up, which only repeats the lookup.
         */
        public volatile TypeAdapter<CallFromMobileResponse> vgAdapter;

        public MobileResponseTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return new StringBuilder()
                .append("TypeAdapter(").append("MobileResponse").append(")")
                .toString();
        }

        @Override
        @SuppressWarnings("unchecked")
        public MobileResponse read(JsonReader in) throws IOException {
            // A JSON null yields null without creating a builder.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                in.beginObject();
            }
            MobileResponse.Builder result = MobileResponse.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null member is consumed and skipped, so setResponse is never called for it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {

                    case "CallFromMobileResponse": {
                        TypeAdapter<CallFromMobileResponse> vgAdapter = this.vgAdapter;
                        if (vgAdapter == null) {
                            vgAdapter = this.vgAdapter = gson.getAdapter(CallFromMobileResponse.class);
                        }
                        result.setResponse(vgAdapter.read(in));
                        continue;
                    }
                    // Unknown member names are skipped whole, so extra fields do not break
                    // parsing.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
            in.endObject();
            return result.build();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, MobileResponse value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();

            // The name is always written. A missing response becomes an explicit null, which read
            // then skips.
            out.name("CallFromMobileResponse");
            if (value.getCallFromMobileResponse() == null) {
                out.nullValue();
            } else {
                TypeAdapter<CallFromMobileResponse> vgAdapter = this.vgAdapter;
                if (vgAdapter == null) {
                    vgAdapter = this.vgAdapter = gson.getAdapter(CallFromMobileResponse.class);
                }
                vgAdapter.write(out, value.getCallFromMobileResponse());
            }

            out.endObject();
        }
    }

}
