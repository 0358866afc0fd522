/*
 * Defines a facade request that passes vendor, language, paging and target-id values to
 * BaseFacadeRequest. It also holds a Gson TypeAdapter that writes and reads
 * ProductSecretAdapters.TripLeg as a JSON object keyed VendorId, Language, Count, Offset and
 * TargetIdList. The adapter fetches delegate adapters from its Gson instance on first use and
 * caches them in volatile fields, so repeated calls skip the lookup. Writing and reading mirror
 * each other: null fields are written as JSON null and are skipped on read.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import androidx.annotation.Nullable;

/**
 * Request for the facade elements context.
 */
public final class GetFacadeElementsRequest extends BaseFacadeRequest {


    /**
     * Count, offset and the target id list may be null; vendor and language carry no nullability
     * annotation.
     */
    public GetFacadeElementsRequest(Integer vendor, String language,
                                     @Nullable Integer count, @Nullable Integer offset,
                                     @Nullable ArrayList<String> targetIdList) {
        super(vendor, language, count, offset, targetIdList);

    }

    public static final class FacadeElementsTypeAdapter extends TypeAdapter<ProductSecretAdapters.TripLeg> {
        public final Gson gson;
        /**
         * One Integer adapter serves VendorId, Count and Offset, so whichever of those fields is
         * handled first fills the cache for all three. If two threads race, each simply performs
         * the lookup and stores an adapter, and volatile makes a stored adapter visible to other
         * threads.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<ArrayList<String>> stringListAdapter;

        public FacadeElementsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null record becomes JSON null. A null field is written as an explicit null rather than
         * left out, so a non-null record always yields all five keys, e.g.
         * {"VendorId":3,"Language":"en","Count":null,"Offset":null,"TargetIdList":["a","b"]}.
         */
        @Override public void write(JsonWriter out, ProductSecretAdapters.TripLeg value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("VendorId");
            if (value.getVendorId() == null) {
                out.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // use the same adapter.
                TypeAdapter<Integer> vendorIdAdapter = this.integerAdapter;
                if (vendorIdAdapter == null) {
                    vendorIdAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = vendorIdAdapter;
                }
                vendorIdAdapter.write(out, value.getVendorId());
            }
            out.name("Language");
            if (value.getLanguage() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> languageAdapter = this.stringAdapter;
                if (languageAdapter == null) {
                    languageAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = languageAdapter;
                }
                languageAdapter.write(out, value.getLanguage());
            }
            out.name("Count");
            if (value.getCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> countAdapter = this.integerAdapter;
                if (countAdapter == null) {
                    countAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = countAdapter;
                }
                countAdapter.write(out, value.getCount());
            }
            out.name("Offset");
            if (value.getOffset() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> offsetAdapter = this.integerAdapter;
                if (offsetAdapter == null) {
                    offsetAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = offsetAdapter;
                }
                offsetAdapter.write(out, value.getOffset());
            }
            out.name("TargetIdList");
            if (value.getTargetIdList() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ArrayList<String>> targetAdapter = this.stringListAdapter;
                if (targetAdapter == null) {
                    // TypeToken.getParameterized describes ArrayList<String>, so list elements go
                    // through Gson's String handling. The cast is unchecked because getAdapter
                    // returns a wildcard-typed adapter for a TypeToken built this way.
                    targetAdapter = (TypeAdapter<ArrayList<String>>) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
                    this.stringListAdapter = targetAdapter;
                }
                targetAdapter.write(out, value.getTargetIdList());
            }
            out.endObject();
        }
        /**
         * Reads the object key by key in whatever order the keys appear, so the input need not
         * follow the order that write uses.
         */
        @Override public ProductSecretAdapters.TripLeg read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ProductSecretAdapters.TripLeg.Builder builder = ProductSecretAdapters.TripLeg.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // Null values are consumed and the field is left unset on the builder, which
                // matches how write emits nulls.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "VendorId": {
                        TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerTypeAdapter;
                        }
                        builder.vendorId(integerTypeAdapter.read(in));
                        // Continue moves on to the next key, so only names that no case matches
                        // reach skipValue.
                        continue;
                    }
                    case "Language": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        builder.language(typeAdapter.read(in));
                        continue;
                    }
                    case "Count": {
                        TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = typeAdapter;
                        }
                        builder.count(typeAdapter.read(in));
                        continue;
                    }
                    case "Offset": {
                        TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = typeAdapter;
                        }
                        builder.offset(typeAdapter.read(in));
                        continue;
                    } case "TargetIdList": {
                        TypeAdapter<ArrayList<String>> typeAdapter = this.stringListAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = (TypeAdapter<ArrayList<String>>) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
                            this.stringListAdapter = typeAdapter;
                        }
                        builder.targetIdList(typeAdapter.read(in));
                        continue;
                    }
                }
                // Values under unknown keys are skipped, including whole nested objects or arrays,
                // so parsing stays aligned. Name matching is case-sensitive, so a key such as
                // "vendorId" ends up here.
                in.skipValue();
            }
            in.endObject();
            return builder.build();
        }
        @Override public String toString() {
            return "TypeAdapter(" + "GetFacadeElements.Context" + ")";
        }
    }
}
