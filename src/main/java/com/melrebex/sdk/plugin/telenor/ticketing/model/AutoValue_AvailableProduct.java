/*
 * Converts AvailableProduct values to and from JSON objects through a Gson TypeAdapter, and
 * defines the final class whose constructor forwards all thirteen values to
 * $AutoValue_AvailableProduct. write emits all thirteen properties under fixed key names in a
 * fixed order. read accepts keys in any order, ignores unknown keys and JSON nulls, and fills an
 * AvailableProduct builder before calling build(). Both directions fetch the adapters for nested
 * and boxed types from the owning Gson instance on first use. Those adapters are cached in
 * volatile fields that write and read share, so one lookup per type serves the adapter's whole
 * life.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

final class AutoValue_AvailableProduct extends $AutoValue_AvailableProduct {

  public AutoValue_AvailableProduct(
      final BaseProduct baseProduct,
      @Nullable final Boolean availableForCorporation,
      @Nullable final List<City> cities,
      @Nullable final Boolean marketable,
      @Nullable final Boolean needVehicleDetails,
      @Nullable final String ownerAddress,
      @Nullable final String ownerPhone,
      @Nullable final String productDescription,
      @Nullable final String productShortDescription,
      @Nullable final String productUniquePrefix,
      @Nullable final List<RelatedTag> relatedTags,
      @Nullable final Boolean stornoAvailable,
      @Nullable final Integer tokenMaxDeviceChange) {
    super(
        baseProduct,
        availableForCorporation,
        cities,
        marketable,
        needVehicleDetails,
        ownerAddress,
        ownerPhone,
        productDescription,
        productShortDescription,
        productUniquePrefix,
        relatedTags,
        stornoAvailable,
        tokenMaxDeviceChange);
  }

  /**
   * Each instance is tied to one Gson object and delegates every non-null property to the adapter
   * that Gson resolves for that property's type. Adapters registered on that Gson for BaseProduct,
   * City or RelatedTag are therefore used here too.
   */
  public static final class AvailableProductTypeAdapter extends TypeAdapter<AvailableProduct> {

    public final Gson gson;
    /**
     * Each adapter field starts null and is filled the first time a property of that type is
     * written or read. volatile makes a stored adapter visible to other threads; if two threads
     * race, both look it up and either result is kept.
     */
    public volatile TypeAdapter<BaseProduct> baseProductAdapter;
    /**
     * Shared by the four Boolean properties: availableForCorporation, marketable,
     * needVehicleDetails and stornoAvailable.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<List<City>> citiesAdapter;
    /**
     * Shared by the five String properties: ownerAddress, ownerPhone, productDescription,
     * productShortDescription and productUniquePrefix.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<List<RelatedTag>> relatedTagsAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;

    public AvailableProductTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final AvailableProduct object) throws IOException {
      // A null product is written as a bare JSON null rather than an empty object, and read turns
      // that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written even when its value is null. Whether a name followed by nullValue()
      // reaches the output depends on the writer's serializeNulls setting, since a JsonWriter with
      // it off drops such pairs.
      jsonWriter.name("baseProduct");
      if (object.baseProduct() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same adapter even if another thread stores one meanwhile.
        TypeAdapter<BaseProduct> baseProductTypeAdapter =
            this.baseProductAdapter;
        if (baseProductTypeAdapter == null) {
          // Looked up by class on first use; the result is then cached so later calls skip Gson's
          // adapter search.
          baseProductTypeAdapter = this.gson.getAdapter(BaseProduct.class);
          this.baseProductAdapter = baseProductTypeAdapter;
        }
        baseProductTypeAdapter.write(jsonWriter, object.baseProduct());
      }
      jsonWriter.name("availableForCorporation");
      if (object.availableForCorporation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter =
            this.booleanAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanTypeAdapter;
        }
        booleanTypeAdapter.write(jsonWriter, object.availableForCorporation());
      }
      jsonWriter.name("cities");
      if (object.cities() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<City>> listTypeAdapter =
            this.citiesAdapter;
        if (listTypeAdapter == null) {
          // List.class alone would lose the element type, so getParameterized builds the full
          // List<City> type to get an adapter that handles each element as a City. The cast is
          // unchecked because getParameterized returns a wildcard TypeToken.
          @SuppressWarnings("unchecked")
          TypeToken<List<City>> typeToken =
              (TypeToken<List<City>>) TypeToken.getParameterized(List.class, City.class);
          listTypeAdapter = this.gson.getAdapter(typeToken);
          this.citiesAdapter = listTypeAdapter;
        }
        listTypeAdapter.write(jsonWriter, object.cities());
      }
      jsonWriter.name("marketable");
      if (object.marketable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter =
            this.booleanAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanTypeAdapter;
        }
        booleanTypeAdapter.write(jsonWriter, object.marketable());
      }
      jsonWriter.name("needVehicleDetails");
      if (object.needVehicleDetails() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter =
            this.booleanAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanTypeAdapter;
        }
        booleanTypeAdapter.write(jsonWriter, object.needVehicleDetails());
      }
      jsonWriter.name("ownerAddress");
      if (object.ownerAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter =
            this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.ownerAddress());
      }
      jsonWriter.name("ownerPhone");
      if (object.ownerPhone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter =
            this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.ownerPhone());
      }
      jsonWriter.name("productDescription");
      if (object.productDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter =
            this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.productDescription());
      }
      jsonWriter.name("productShortDescription");
      if (object.productShortDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter =
            this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.productShortDescription());
      }
      jsonWriter.name("productUniquePrefix");
      if (object.productUniquePrefix() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter =
            this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.productUniquePrefix());
      }
      jsonWriter.name("relatedTags");
      if (object.relatedTags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<RelatedTag>> listTypeAdapter =
            this.relatedTagsAdapter;
        if (listTypeAdapter == null) {
          @SuppressWarnings("unchecked")
          TypeToken<List<RelatedTag>> typeToken =
              (TypeToken<List<RelatedTag>>) TypeToken.getParameterized(List.class, RelatedTag.class);
          listTypeAdapter = this.gson.getAdapter(typeToken);
          this.relatedTagsAdapter = listTypeAdapter;
        }
        listTypeAdapter.write(jsonWriter, object.relatedTags());
      }
      jsonWriter.name("stornoAvailable");
      if (object.stornoAvailable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter =
            this.booleanAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanTypeAdapter;
        }
        booleanTypeAdapter.write(jsonWriter, object.stornoAvailable());
      }
      jsonWriter.name("tokenMaxDeviceChange");
      if (object.tokenMaxDeviceChange() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerTypeAdapter =
            this.integerAdapter;
        if (integerTypeAdapter == null) {
          integerTypeAdapter = this.gson.getAdapter(Integer.class);
          this.integerAdapter = integerTypeAdapter;
        }
        integerTypeAdapter.write(jsonWriter, object.tokenMaxDeviceChange());
      }
      // Closes the object opened at the start, after exactly thirteen name-value pairs.
      jsonWriter.endObject();
    }

    @Override
    public AvailableProduct read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed, so the reader advances past it, and the
      // method yields null instead of a product.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values are collected in a fresh builder, so any property absent from the JSON is left as
      // the builder has it by default.
      final AvailableProductBuilder builder = AvailableProduct.builder();
      while (jsonReader.hasNext()) {
        final String key = jsonReader.nextName();
        // A null value is consumed and the property is skipped, so an explicit null and a missing
        // key give the same result; for example {"ownerPhone":null} calls no setter at all.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively. A repeated key calls its setter again
        // with the later value.
        switch (key) {
          case "baseProduct": {
            TypeAdapter<BaseProduct> baseProductTypeAdapter =
                this.baseProductAdapter;
            if (baseProductTypeAdapter == null) {
              baseProductTypeAdapter = this.gson.getAdapter(BaseProduct.class);
              this.baseProductAdapter = baseProductTypeAdapter;
            }
            // The nested object is read entirely by the BaseProduct adapter, which consumes its
            // value and leaves the reader at the next key or the closing brace.
            builder.setBaseProduct(baseProductTypeAdapter.read(jsonReader));
            break;
          }
          case "availableForCorporation": {
            TypeAdapter<Boolean> booleanTypeAdapter =
                this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            builder.setAvailableForCorporation(booleanTypeAdapter.read(jsonReader));
            break;
          }
          case "cities": {
            TypeAdapter<List<City>> listTypeAdapter =
                this.citiesAdapter;
            if (listTypeAdapter == null) {
              @SuppressWarnings("unchecked")
              TypeToken<List<City>> typeToken =
                  (TypeToken<List<City>>) TypeToken.getParameterized(List.class, City.class);
              // This is the same cached List<City> adapter that write uses, so both directions
              // share one lookup.
              listTypeAdapter = this.gson.getAdapter(typeToken);
              this.citiesAdapter = listTypeAdapter;
            }
            builder.setCities(listTypeAdapter.read(jsonReader));
            break;
          }
          case "marketable": {
            TypeAdapter<Boolean> booleanTypeAdapter =
                this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            builder.setMarketable(booleanTypeAdapter.read(jsonReader));
            break;
          }
          case "needVehicleDetails": {
            TypeAdapter<Boolean> booleanTypeAdapter =
                this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            builder.setNeedVehicleDetails(booleanTypeAdapter.read(jsonReader));
            break;
          }
          case "ownerAddress": {
            TypeAdapter<String> stringTypeAdapter =
                this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.setOwnerAddress(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "ownerPhone": {
            TypeAdapter<String> stringTypeAdapter =
                this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.setOwnerPhone(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "productDescription": {
            TypeAdapter<String> stringTypeAdapter =
                this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.setProductDescription(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "productShortDescription": {
            TypeAdapter<String> stringTypeAdapter =
                this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.setProductShortDescription(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "productUniquePrefix": {
            TypeAdapter<String> stringTypeAdapter =
                this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.setProductUniquePrefix(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "relatedTags": {
            TypeAdapter<List<RelatedTag>> listTypeAdapter =
                this.relatedTagsAdapter;
            if (listTypeAdapter == null) {
              @SuppressWarnings("unchecked")
              TypeToken<List<RelatedTag>> typeToken =
                  (TypeToken<List<RelatedTag>>) TypeToken.getParameterized(List.class, RelatedTag.class);
              listTypeAdapter = this.gson.getAdapter(typeToken);
              this.relatedTagsAdapter = listTypeAdapter;
            }
            builder.setRelatedTags(listTypeAdapter.read(jsonReader));
            break;
          }
          case "stornoAvailable": {
            TypeAdapter<Boolean> booleanTypeAdapter =
                this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            builder.setStornoAvailable(booleanTypeAdapter.read(jsonReader));
            break;
          }
          case "tokenMaxDeviceChange": {
            TypeAdapter<Integer> integerTypeAdapter =
                this.integerAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = this.gson.getAdapter(Integer.class);
              this.integerAdapter = integerTypeAdapter;
            }
            builder.setTokenMaxDeviceChange(integerTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, nested objects and arrays included, so
            // extra keys do not break parsing. For example, {"marketable":true,"extra":[1,2]} only
            // calls setMarketable(true).
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace; it must follow the loop because hasNext() turns false at the
      // end of the object, before the brace is read.
      jsonReader.endObject();
      // Nothing here checks that any key was present, so an empty object {} reaches build() with
      // no setter called.
      return builder.build();
    }

    @Override
    public String toString() {
      // Names the handled type so this adapter can be told apart when printed.
      return "TypeAdapter(" + "AvailableProduct" + ")";
    }
  }
}
