/*
 * Converts a products response (products, catalog version and catalog timestamp) to and from JSON
 * with Gson. The subclass only passes its constructor arguments to the base class. The nested
 * adapter reads a JSON object field by field into a builder. It writes a Details value back under
 * the names Products, CatalogVersion and CatalogTimestamp. Delegate adapters for the three field
 * types come from the Gson instance on first use and are cached in fields that read and write
 * share.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.Product;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public final class GetProductsResponseBodyImpl extends GetProductsResponseBodyBase
{
    public GetProductsResponseBodyImpl (ArrayList<Product> products, String catalogVersion, Date catalogTimestamp)
    {
        super (products, catalogVersion, catalogTimestamp);
    }

    /**
     * Gson adapter for {@link RequiredIdentifierAdapters.Details}; null JSON values are skipped on read.
     */
    public static final class BodyTypeAdapter extends TypeAdapter<RequiredIdentifierAdapters.Details>
    {
        public final Gson gson;
        /**
         * Delegate adapters, looked up lazily from gson. They are volatile so that an adapter
         * stored by one thread is visible to the others.
         */
        public volatile TypeAdapter<ArrayList<Product>> productsAdapter;
        public volatile TypeAdapter<String> catalogVersionAdapter;
        public volatile TypeAdapter<Date> catalogTimestampAdapter;

        public BodyTypeAdapter (Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public RequiredIdentifierAdapters.Details read (JsonReader in) throws IOException
        {
            // A JSON null in place of the object is consumed and yields null.
            if (in.peek () == JsonToken.NULL)
            {
                in.nextNull ();
                return null;
            }
            in.beginObject ();
            // Any field that is missing from the JSON stays at the builder's default.
            RequiredIdentifierAdapters.Details.Builder builder = new GetProductsResponseBodyBase.Builder ();
            while (in.hasNext ())
            {
                String _name = in.nextName ();
                // A null field value is consumed and ignored. For example, "CatalogVersion": null
                // leaves catalogVersion unset instead of setting it to null.
                if (in.peek () == JsonToken.NULL)
                {
                    in.nextNull ();
                    continue;
                }
                // Names are matched exactly, including case, so a key such as products falls
                // through to default and is skipped.
                switch (_name)
                {
                    case "Products":
                        {
                            TypeAdapter<ArrayList<Product>> productsAdapter = this.productsAdapter;
                            if (productsAdapter == null)
                            {
                                // The parameterized TypeToken carries the Product element type, so
                                // Gson's list adapter builds Product objects rather than generic
                                // maps.
                                productsAdapter = this.productsAdapter = (TypeAdapter<ArrayList<Product>>)
                                                    gson.getAdapter (TypeToken.getParameterized (ArrayList.class, Product.class));
                            }
                            ArrayList<Product> products = productsAdapter.read (in);
                            builder.setProducts (products);
                            break;
                        }
                    case "CatalogVersion":
                        {
                            TypeAdapter<String> catalogVersionAdapter = this.catalogVersionAdapter;
                            if (catalogVersionAdapter == null)
                            {
                                catalogVersionAdapter = this.catalogVersionAdapter = gson.getAdapter (String.class);
                            }
                            String catalogVersion = catalogVersionAdapter.read (in);
                            builder.setCatalogVersion (catalogVersion);
                            break;
                        }
                    case "CatalogTimestamp":
                        {
                            TypeAdapter<Date> catalogTimestampAdapter = this.catalogTimestampAdapter;
                            if (catalogTimestampAdapter == null)
                            {
                                catalogTimestampAdapter = this.catalogTimestampAdapter = gson.getAdapter (Date.class);
                            }
                            Date catalogTimestamp = catalogTimestampAdapter.read (in);
                            builder.setCatalogTimestamp (catalogTimestamp);
                            break;
                        }
                    default:
                        // An unknown name is skipped together with its whole value, including any
                        // nested objects or arrays.
                        in.skipValue ();
                        break;
                }
            }
            in.endObject ();
            return builder.build ();
        }

        @Override
        public void write (JsonWriter out, RequiredIdentifierAdapters.Details value) throws IOException
        {
            // A null value is written as JSON null, not as an empty object.
            if (value == null)
            {
                out.nullValue ();
                return;
            }
            out.beginObject ();
            // All three names are written in this fixed order. A null field is written through
            // nullValue, and because read skips nulls, it comes back unset.
            out.name ("Products");
            ArrayList<Product> products = value.getProducts ();
            if (products == null)
            {
                out.nullValue ();
            }
            else
            {
                TypeAdapter<ArrayList<Product>> productsAdapter = this.productsAdapter;
                if (productsAdapter == null)
                {
                    // This is the same lazy lookup as in read, so whichever method runs first
                    // fills the cache for both.
                    productsAdapter = this.productsAdapter = (TypeAdapter<ArrayList<Product>>)
                                        gson.getAdapter (TypeToken.getParameterized (ArrayList.class, Product.class));
                }
                productsAdapter.write (out, products);
            }
            out.name ("CatalogVersion");
            String catalogVersion = value.getCatalogVersion ();
            if (catalogVersion == null)
            {
                out.nullValue ();
            }
            else
            {
                TypeAdapter<String> catalogVersionAdapter = this.catalogVersionAdapter;
                if (catalogVersionAdapter == null)
                {
                    catalogVersionAdapter = this.catalogVersionAdapter = gson.getAdapter (String.class);
                }
                catalogVersionAdapter.write (out, catalogVersion);
            }
            out.name ("CatalogTimestamp");
            Date catalogTimestamp = value.getCatalogTimestamp ();
            if (catalogTimestamp == null)
            {
                out.nullValue ();
            }
            else
            {
                TypeAdapter<Date> catalogTimestampAdapter = this.catalogTimestampAdapter;
                if (catalogTimestampAdapter == null)
                {
                    catalogTimestampAdapter = this.catalogTimestampAdapter = gson.getAdapter (Date.class);
                }
                catalogTimestampAdapter.write (out, catalogTimestamp);
            }
            out.endObject ();
        }

        @Override
        public String toString ()
        {
            // Names the handled type in debugging output.
            return "TypeAdapter(" + "RequiredIdentifierAdapters.Details" + ")";
        }
    }
}
