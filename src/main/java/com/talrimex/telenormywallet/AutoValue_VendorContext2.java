/*
 * Maps a RelatedTagAdapters.TransactionDetail to and from a flat JSON object of ten fields:
 * vendor, language, paging count and offset, city, fix type, owner, product, last catalog update
 * time and locality. The subclass only forwards the ten values to VendorContext2. The nested
 * adapter keeps one lazily fetched Gson adapter per field and delegates each value to it. write()
 * always emits all ten keys in a fixed order, while read() takes them in any order into the type's
 * builder, dropping null values and unknown keys.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.FixType;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransLocality;
import java.io.IOException;
import java.util.Date;

/**
 * AutoValue's value class for RelatedTagAdapters.TransactionDetail (the GetProducts request
 * context; VendorContext2 holds the values) with its Gson adapter, written by hand in the
 * generated shape.
 */
final class AutoValue_VendorContext2 extends VendorContext2 {
    /**
     * The ten values are forwarded in this order with no checks; every one is an object type, so
     * any may be null.
     */
    AutoValue_VendorContext2(Integer vendorId, String language, Integer count, Integer offset, String cityId, FixType fixType, String ownerId, String productId, Date lastCatalogUpdateTimestamp, TransLocality transLocality) {
        super(vendorId, language, count, offset, cityId, fixType, ownerId, productId, lastCatalogUpdateTimestamp, transLocality);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RelatedTagAdapters.TransactionDetail> {
        private final Gson gson;
        /**
         * Each field has its own cached slot, even where types repeat: slots 0, 2 and 3 all hold
         * Integer adapters, and slots 1, 4, 6 and 7 all hold String adapters.
         */
        private volatile TypeAdapter<Integer> adapter0;
        private volatile TypeAdapter<String> adapter1;
        private volatile TypeAdapter<Integer> adapter2;
        private volatile TypeAdapter<Integer> adapter3;
        private volatile TypeAdapter<String> adapter4;
        private volatile TypeAdapter<FixType> adapter5;
        private volatile TypeAdapter<String> adapter6;
        private volatile TypeAdapter<String> adapter7;
        /**
         * The Date adapter comes from this Gson instance, so the JSON form of the timestamp
         * follows whatever date settings that instance was built with.
         */
        private volatile TypeAdapter<Date> adapter8;
        private volatile TypeAdapter<TransLocality> adapter9;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Integer> adapter0() {
            TypeAdapter<Integer> a = adapter0;
            // Every getter follows the same pattern: it reads the volatile slot once and, if it is
            // empty, asks Gson and stores the result. Two threads racing may both do the lookup,
            // and the last store wins.
            return a != null ? a : (adapter0 = gson.getAdapter(Integer.class));
        }

        private TypeAdapter<String> adapter1() {
            TypeAdapter<String> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(String.class));
        }

        private TypeAdapter<Integer> adapter2() {
            TypeAdapter<Integer> a = adapter2;
            return a != null ? a : (adapter2 = gson.getAdapter(Integer.class));
        }

        private TypeAdapter<Integer> adapter3() {
            TypeAdapter<Integer> a = adapter3;
            return a != null ? a : (adapter3 = gson.getAdapter(Integer.class));
        }

        private TypeAdapter<String> adapter4() {
            TypeAdapter<String> a = adapter4;
            return a != null ? a : (adapter4 = gson.getAdapter(String.class));
        }

        private TypeAdapter<FixType> adapter5() {
            TypeAdapter<FixType> a = adapter5;
            // FixType and TransLocality are written and read in whatever form Gson's adapter for
            // those types uses.
            return a != null ? a : (adapter5 = gson.getAdapter(FixType.class));
        }

        private TypeAdapter<String> adapter6() {
            TypeAdapter<String> a = adapter6;
            return a != null ? a : (adapter6 = gson.getAdapter(String.class));
        }

        private TypeAdapter<String> adapter7() {
            TypeAdapter<String> a = adapter7;
            return a != null ? a : (adapter7 = gson.getAdapter(String.class));
        }

        private TypeAdapter<Date> adapter8() {
            TypeAdapter<Date> a = adapter8;
            return a != null ? a : (adapter8 = gson.getAdapter(Date.class));
        }

        private TypeAdapter<TransLocality> adapter9() {
            TypeAdapter<TransLocality> a = adapter9;
            return a != null ? a : (adapter9 = gson.getAdapter(TransLocality.class));
        }

        @Override
        public void write(JsonWriter out, RelatedTagAdapters.TransactionDetail value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // All ten keys are written on every call, including those whose value is null; each
            // null is handed to that field's adapter.
            out.beginObject();
            out.name("VendorId");
            adapter0().write(out, value.getVendorId());
            out.name("Language");
            adapter1().write(out, value.getLanguage());
            out.name("Count");
            adapter2().write(out, value.getCount());
            out.name("Offset");
            adapter3().write(out, value.getOffset());
            out.name("CityId");
            adapter4().write(out, value.getCityId());
            out.name("FixType");
            adapter5().write(out, value.getFixType());
            out.name("OwnerId");
            adapter6().write(out, value.getOwnerId());
            out.name("ProductId");
            adapter7().write(out, value.getProductId());
            out.name("LastCatalogUpdateTimestamp");
            // The timestamp goes through the Date adapter, so changing the Gson date configuration
            // changes this field's wire form.
            adapter8().write(out, value.getLastCatalogUpdateTimestamp());
            out.name("TransLocality");
            adapter9().write(out, value.getTransLocality());
            out.endObject();
        }

        @Override
        public RelatedTagAdapters.TransactionDetail read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder builder = RelatedTagAdapters.TransactionDetail.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and skipped, so its setter is never called and the
                // builder keeps its prior state for that field.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The names are matched case-sensitively. For
                // {"VendorId":5,"Count":20,"vendorId":7}, vendorId becomes 5 and count becomes 20,
                // while "vendorId" falls to default and is skipped.
                switch (name) {
                    case "VendorId":
                        builder.setVendorId(adapter0().read(in));
                        break;
                    case "Language":
                        builder.setLanguage(adapter1().read(in));
                        break;
                    case "Count":
                        builder.setCount(adapter2().read(in));
                        break;
                    case "Offset":
                        builder.setOffset(adapter3().read(in));
                        break;
                    case "CityId":
                        builder.setCityId(adapter4().read(in));
                        break;
                    case "FixType":
                        builder.setFixType(adapter5().read(in));
                        break;
                    case "OwnerId":
                        builder.setOwnerId(adapter6().read(in));
                        break;
                    case "ProductId":
                        builder.setProductId(adapter7().read(in));
                        break;
                    case "LastCatalogUpdateTimestamp":
                        builder.setLastCatalogUpdateTimestamp(adapter8().read(in));
                        break;
                    case "TransLocality":
                        builder.setTransLocality(adapter9().read(in));
                        break;
                    default:
                        // The whole value of an unknown key is skipped, including nested arrays
                        // and objects, so the reader stays positioned on the next key.
                        in.skipValue();
                }
            }
            in.endObject();
            // Whether fields never seen in the JSON are allowed is decided by
            // TransactionDetailBuilder.build().
            return builder.build();
        }

        @Override
        public String toString() {
            // The debugging label names GetProducts.Context, not the Java type.
            return "TypeAdapter(GetProducts.Context)";
        }
    }
}
