/*
 * Converts a city query context to and from a JSON object with the keys "VendorId", "Language",
 * "Count", "Offset" and "TransLocality", using Gson's streaming reader and writer. The nested
 * adapter writes each field in that fixed order and rebuilds a context on read through the query
 * context's builder. The Integer, String and TransLocality adapters are looked up from the owning
 * Gson instance on first use and cached in fields that both directions share. The outer class only
 * forwards its five constructor arguments to its vendor-context superclass.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransLocality;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import androidx.annotation.Nullable;

/**
 * Adds no state or behaviour of its own; every field is held by the superclass.
 */
public final class CityQueryContext extends VendorContext {

    /**
     * Count, offset and locality may be null, while vendor id and language carry no such
     * annotation.
     */
    public CityQueryContext(final Integer vendorId, final String language,
                            @Nullable final Integer count, @Nullable final Integer offset,
                            @Nullable final TransLocality locality) {
        super(vendorId, language, count, offset, locality);
    }

    /**
     * Works on CityQuery.QueryContext, not on the enclosing class.
     */
    public static final class CityQueryContextAdapter extends TypeAdapter<CityQuery.QueryContext> {

        public final Gson gson;
        /**
         * Starts null and is filled on first use, so an adapter that never serializes a given type
         * never asks Gson for it; volatile makes a stored adapter visible to other threads.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<TransLocality> transLocalityAdapter;

        public CityQueryContextAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * A null context becomes a bare JSON null; otherwise all five names are always written,
         * each followed by either the delegate's output or null.
         */
        @Override
        public void write(final JsonWriter writer, final CityQuery.QueryContext value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("VendorId");
            if (value.getVendorId() == null) {
                writer.nullValue();
            } else {
                // The field is copied to a local so the null check and the write that follows use
                // the same adapter, even if another thread stores one in between.
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, value.getVendorId());
            }
            writer.name("Language");
            if (value.getLanguage() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, value.getLanguage());
            }
            writer.name("Count");
            if (value.getCount() == null) {
                writer.nullValue();
            } else {
                // Count and Offset reuse the one cached Integer adapter that VendorId fills, so
                // whichever Integer field is reached first pays for the lookup.
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, value.getCount());
            }
            writer.name("Offset");
            if (value.getOffset() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, value.getOffset());
            }
            // A non-null locality is handed to whatever adapter the Gson instance has registered
            // for TransLocality.
            writer.name("TransLocality");
            if (value.getTransLocality() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TransLocality> transLocalityAdapter = this.transLocalityAdapter;
                if (transLocalityAdapter == null) {
                    this.transLocalityAdapter = transLocalityAdapter = gson.getAdapter(TransLocality.class);
                }
                transLocalityAdapter.write(writer, value.getTransLocality());
            }
            writer.endObject();
        }

        @Override
        public CityQuery.QueryContext read(final JsonReader reader) throws IOException {
            // Mirrors write: a top-level JSON null yields null rather than an empty context.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            final CityQuery.QueryContext.Builder contextBuilder = CityQuery.QueryContext.builder();
            while (reader.hasNext()) {
                final String nextName = reader.nextName();
                // An explicit null value is consumed and its setter is never called, so
                // {"Count":null} leaves count at whatever default the builder holds.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Keys are matched exactly, including case, so "vendorId" falls to the default
                // branch and is skipped.
                switch (nextName) {
                    case "VendorId":
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        contextBuilder.setVendorId(integerAdapter.read(reader));
                        break;
                    case "Language":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        contextBuilder.setLanguage(stringAdapter.read(reader));
                        break;
                    case "Count":
                        TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
                        if (integerAdapter1 == null) {
                            this.integerAdapter = integerAdapter1 = gson.getAdapter(Integer.class);
                        }
                        contextBuilder.setCount(integerAdapter1.read(reader));
                        break;
                    case "Offset":
                        TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
                        if (integerAdapter2 == null) {
                            this.integerAdapter = integerAdapter2 = gson.getAdapter(Integer.class);
                        }
                        contextBuilder.setOffset(integerAdapter2.read(reader));
                        break;
                    case "TransLocality":
                        TypeAdapter<TransLocality> transLocalityAdapter = this.transLocalityAdapter;
                        if (transLocalityAdapter == null) {
                            this.transLocalityAdapter = transLocalityAdapter = gson.getAdapter(TransLocality.class);
                        }
                        contextBuilder.setTransLocality(transLocalityAdapter.read(reader));
                        break;
                    // Skipping consumes the whole value, including nested objects or arrays, so
                    // unknown keys do not break the loop.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Each key found calls its setter again, so a duplicated key is passed to the builder
            // once per occurrence.
            return contextBuilder.build();
        }

        /**
         * Produces "TypeAdapter(CityQuery.Context)".
         */
        @Override
        public String toString() {
            return new StringBuilder("TypeAdapter(").append("CityQuery.Context").append(")").toString();
        }
    }
}
