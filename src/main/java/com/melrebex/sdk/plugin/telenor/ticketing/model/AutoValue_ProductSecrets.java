/*
 * Converts ProductSecrets values to and from JSON objects with Gson, using the keys product,
 * previous, current, next, entryPointName, entryPointType and timestamp. The outer class only
 * forwards its seven values to $AutoValue_ProductSecrets, and the nested adapter does the
 * conversion. write walks the accessors in a fixed order and hands each non-null value to the Gson
 * adapter for its type. read fills a ProductSecrets builder key by key and builds the result. Each
 * per-type adapter is looked up on first need and kept in a field, so previous, current and next
 * share one cached ProductSecret adapter.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.ProductSecret;

import java.io.IOException;
import java.util.Date;

/**
 * Adds only a constructor; everything else is inherited from $AutoValue_ProductSecrets.
 */
final class AutoValue_ProductSecrets extends $AutoValue_ProductSecrets {
  public AutoValue_ProductSecrets(
      final PurchasedProduct product,
      @Nullable final ProductSecret previous,
      @Nullable final ProductSecret current,
      @Nullable final ProductSecret next,
      @Nullable final String entryPointName,
      @Nullable final String entryPointType,
      @Nullable final Date timestamp) {
    super(product, previous, current, next, entryPointName, entryPointType, timestamp);
  }

  /**
   * Holds one Gson instance and up to four per-type adapters fetched from it; the fields start
   * null and are filled on first use by either write or read, so both directions share the cache.
   */
  public static final class ProductSecretsAdapter extends TypeAdapter<ProductSecrets> {
    public final Gson gson;
    /**
     * volatile so an adapter stored by one thread is seen by the others; if two threads race on
     * first use, each may call gson.getAdapter and the later store wins, which leaves a usable
     * adapter either way.
     */
    public volatile TypeAdapter<PurchasedProduct> productAdapter;
    public volatile TypeAdapter<ProductSecret> periodAdapter;
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Date> dateAdapter;

    public ProductSecretsAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter out, ProductSecrets value) throws IOException {
      // A null ProductSecrets becomes a JSON null rather than an empty object, and read turns a
      // JSON null back into a null return.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Keys are written in this fixed order; a null field becomes an explicit null value, which
      // JsonWriter drops together with its name when its serializeNulls setting is off.
      out.name("product");
      if (value.product() == null) {
        out.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same reference.
        TypeAdapter<PurchasedProduct> productAdapter = this.productAdapter;
        if (productAdapter == null) {
          this.productAdapter = productAdapter = gson.getAdapter(PurchasedProduct.class);
        }
        productAdapter.write(out, value.product());
      }
      out.name("previous");
      if (value.previous() == null) {
        out.nullValue();
      } else {
        // previous, current and next all go through periodAdapter, so whichever of them is first
        // non-null triggers the lookup and the others reuse it.
        TypeAdapter<ProductSecret> periodAdapter = this.periodAdapter;
        if (periodAdapter == null) {
          this.periodAdapter = periodAdapter = gson.getAdapter(ProductSecret.class);
        }
        periodAdapter.write(out, value.previous());
      }
      out.name("current");
      if (value.current() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ProductSecret> periodAdapter = this.periodAdapter;
        if (periodAdapter == null) {
          this.periodAdapter = periodAdapter = gson.getAdapter(ProductSecret.class);
        }
        periodAdapter.write(out, value.current());
      }
      out.name("next");
      if (value.next() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ProductSecret> periodAdapter = this.periodAdapter;
        if (periodAdapter == null) {
          this.periodAdapter = periodAdapter = gson.getAdapter(ProductSecret.class);
        }
        periodAdapter.write(out, value.next());
      }
      out.name("entryPointName");
      if (value.entryPointName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.entryPointName());
      }
      out.name("entryPointType");
      if (value.entryPointType() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.entryPointType());
      }
      out.name("timestamp");
      if (value.timestamp() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(out, value.timestamp());
      }
      out.endObject();
    }

    @Override public ProductSecrets read(JsonReader in) throws IOException {
      // A top-level JSON null is consumed so the reader stays positioned at the next token, then
      // null is returned.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      ProductSecrets.ProductSecretsBuilder result = ProductSecrets.builder();
      // Key order in the input does not matter, because each key is matched by name and sent to
      // its setter.
      while (in.hasNext()) {
        String _name = in.nextName();
        // A key whose value is JSON null is consumed and skipped, so its setter is never called
        // and the builder keeps whatever it had for that field.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Example: {"current":{...},"timestamp":null,"extra":5} calls only setCurrent; timestamp
        // is dropped by the null check and extra by skipValue. A key that appears twice calls its
        // setter twice, with the later value last.
        switch (_name) {
          case "product": {
            TypeAdapter<PurchasedProduct> productAdapter = this.productAdapter;
            if (productAdapter == null) {
              this.productAdapter = productAdapter = gson.getAdapter(PurchasedProduct.class);
            }
            result.setProduct(productAdapter.read(in));
            break;
          }
          case "previous": {
            TypeAdapter<ProductSecret> periodAdapter = this.periodAdapter;
            if (periodAdapter == null) {
              this.periodAdapter = periodAdapter = gson.getAdapter(ProductSecret.class);
            }
            result.setPrevious(periodAdapter.read(in));
            break;
          }
          case "current": {
            TypeAdapter<ProductSecret> periodAdapter = this.periodAdapter;
            if (periodAdapter == null) {
              this.periodAdapter = periodAdapter = gson.getAdapter(ProductSecret.class);
            }
            result.setCurrent(periodAdapter.read(in));
            break;
          }
          case "next": {
            TypeAdapter<ProductSecret> periodAdapter = this.periodAdapter;
            if (periodAdapter == null) {
              this.periodAdapter = periodAdapter = gson.getAdapter(ProductSecret.class);
            }
            result.setNext(periodAdapter.read(in));
            break;
          }
          case "entryPointName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setEntryPointName(stringAdapter.read(in));
            break;
          }
          case "entryPointType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setEntryPointType(stringAdapter.read(in));
            break;
          }
          case "timestamp": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            result.setTimestamp(dateAdapter.read(in));
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, including nested objects or arrays,
            // so extra fields in the input do not break parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // build runs only after endObject has consumed the closing brace; any check on missing
      // values happens in build, not in this loop.
      return result.build();
    }

    @Override public String toString() {
      // A fixed label naming the adapted type; it never includes the contents of a value.
      return "TypeAdapter(" + "ProductSecrets" + ")";
    }
  }
}
