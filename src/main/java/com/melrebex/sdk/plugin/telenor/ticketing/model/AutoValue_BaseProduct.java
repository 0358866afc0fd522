/*
 * Holds the concrete immutable value type for a product record, together with a Gson TypeAdapter
 * that turns it into a JSON object with twelve named properties and back again. The constructor
 * only passes every nullable property on to the superclass, which holds them. The adapter writes
 * the properties in a fixed order. When reading, it accepts them in any order, feeds each one into
 * a builder, and calls build once the object closes. Adapters for the property types are looked up
 * from the shared Gson instance on first use and kept in volatile fields, so one adapter instance
 * can serve many calls.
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
import java.math.BigDecimal;
import java.util.List;

/**
 * Declares no fields of its own; every property value is held by the superclass.
 */
final class AutoValue_BaseProduct extends $AutoValue_BaseProduct {

  /**
   * Every argument may be null and is passed on unchanged, in the order the superclass constructor
   * expects. Several arguments share a type, such as the five Strings, so swapping ownerId and
   * ownerName would still compile but would mix the values up.
   */
  public AutoValue_BaseProduct(
      @Nullable String businessType,
      @Nullable BigDecimal costInfo,
      @Nullable Integer delayDuration,
      @Nullable String ownerId,
      @Nullable String ownerName,
      @Nullable String productId,
      @Nullable String productName,
      @Nullable List<RequiredIdentifier> requiredIdentifiers,
      @Nullable Boolean stateAid,
      @Nullable TransportDistanceDetails transportDistanceDetails,
      @Nullable ValidityInfo validityInfo,
      @Nullable ProductPeriods productPeriods) {
    super(
        businessType,
        costInfo,
        delayDuration,
        ownerId,
        ownerName,
        productId,
        productName,
        requiredIdentifiers,
        stateAid,
        transportDistanceDetails,
        validityInfo,
        productPeriods);
  }

  /**
   * The JSON key names are fixed strings in this class, so a field naming policy set on the Gson
   * instance does not change them. Only the nested values depend on the Gson configuration.
   */
  public static final class BaseProductTypeAdapter extends TypeAdapter<BaseProduct> {
    /**
     * The only source of delegate adapters; its settings decide how numbers, dates and nested
     * objects are rendered.
     */
    public final Gson gson;
    /**
     * Each delegate field starts null and is filled on first use by either write or read. If two
     * threads race, both call getAdapter and the later store wins, which does no harm because both
     * adapt the same type from the same Gson. This one String adapter serves all five String
     * properties.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<List<RequiredIdentifier>> requiredIdentifiersAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<TransportDistanceDetails> transportDistanceDetailsAdapter;
    public volatile TypeAdapter<ValidityInfo> validityInfoAdapter;
    public volatile TypeAdapter<ProductPeriods> productPeriodsAdapter;

    /**
     * Only stores the Gson. No adapter is requested here, so building this adapter never triggers
     * lookups for the nested types.
     */
    public BaseProductTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null product becomes a bare JSON null. Otherwise one object is written with all twelve
     * names in a fixed order, using nullValue for absent properties. JsonWriter drops a pending
     * name together with its null when serializeNulls is off, so those pairs may not appear in the
     * output.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, BaseProduct object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("businessType");
      if (object.businessType() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, so the null check and the write use the same
        // reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.businessType());
      }
      jsonWriter.name("costInfo");
      if (object.costInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(jsonWriter, object.costInfo());
      }
      jsonWriter.name("delayDuration");
      if (object.delayDuration() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.delayDuration());
      }
      jsonWriter.name("ownerId");
      if (object.ownerId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ownerId());
      }
      jsonWriter.name("ownerName");
      if (object.ownerName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ownerName());
      }
      jsonWriter.name("productId");
      if (object.productId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.productId());
      }
      jsonWriter.name("productName");
      if (object.productName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.productName());
      }
      jsonWriter.name("requiredIdentifiers");
      if (object.requiredIdentifiers() == null) {
        jsonWriter.nullValue();
      } else {
        // TypeToken.getParameterized gives a wildcard-typed token, so getAdapter returns
        // TypeAdapter<?>. Passing through the raw TypeAdapter type allows the assignment to the
        // List<RequiredIdentifier> adapter; that unchecked cast is what the method's annotation
        // suppresses. Each element is written by whatever adapter the Gson instance resolves for
        // RequiredIdentifier.
        TypeAdapter<List<RequiredIdentifier>> requiredIdentifiersAdapter
            = (TypeAdapter) this.requiredIdentifiersAdapter;
        if (requiredIdentifiersAdapter == null) {
          this.requiredIdentifiersAdapter = requiredIdentifiersAdapter
              = (TypeAdapter<List<RequiredIdentifier>>)
              (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, RequiredIdentifier.class));
        }
        // Only null is special-cased, so an empty list is written as [].
        requiredIdentifiersAdapter.write(jsonWriter, object.requiredIdentifiers());
      }
      jsonWriter.name("stateAid");
      if (object.stateAid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.stateAid());
      }
      jsonWriter.name("transportDistanceDetails");
      if (object.transportDistanceDetails() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TransportDistanceDetails> transportDistanceDetailsAdapter
            = this.transportDistanceDetailsAdapter;
        if (transportDistanceDetailsAdapter == null) {
          this.transportDistanceDetailsAdapter = transportDistanceDetailsAdapter
              = gson.getAdapter(TransportDistanceDetails.class);
        }
        transportDistanceDetailsAdapter.write(jsonWriter, object.transportDistanceDetails());
      }
      jsonWriter.name("validityInfo");
      if (object.validityInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ValidityInfo> validityInfoAdapter = this.validityInfoAdapter;
        if (validityInfoAdapter == null) {
          this.validityInfoAdapter = validityInfoAdapter = gson.getAdapter(ValidityInfo.class);
        }
        validityInfoAdapter.write(jsonWriter, object.validityInfo());
      }
      jsonWriter.name("productPeriods");
      if (object.productPeriods() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ProductPeriods> productPeriodsAdapter = this.productPeriodsAdapter;
        if (productPeriodsAdapter == null) {
          this.productPeriodsAdapter = productPeriodsAdapter = gson.getAdapter(ProductPeriods.class);
        }
        productPeriodsAdapter.write(jsonWriter, object.productPeriods());
      }
      // Closing the object here comes after the last property, so the twelve names always appear
      // inside a single object.
      jsonWriter.endObject();
    }

    /**
     * A JSON null returns null. Any other value must be an object, because beginObject throws
     * IllegalStateException on a different token. Members may come in any order. For example,
     * {"productId":"A","productName":null,"extra":[1,2]} calls only setProductId, leaves
     * productName untouched and skips extra.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BaseProduct read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder collects values as keys arrive. A key that appears twice calls its setter
      // twice, with the later value passed last.
      BaseProduct.BaseProductBuilder defaultResult = BaseProduct.builder();
      while (jsonReader.hasNext()) {
        String jsonKey = jsonReader.nextName();
        // The null is consumed before the switch, so no delegate adapter is asked to read it and
        // no setter ever receives null. A missing key and a key with a null value therefore end
        // the same way.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Locals declared in one case stay in scope for the whole switch block. That is why each
        // String case needs its own name (stringAdapter, stringAdapter0 through stringAdapter3),
        // even though they all read and fill the one shared field.
        switch (jsonKey) {
          case "businessType":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultResult.setBusinessType(stringAdapter.read(jsonReader));
            break;
          case "costInfo":
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
            }
            defaultResult.setCostInfo(bigDecimalAdapter.read(jsonReader));
            break;
          case "delayDuration":
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // Gson's Integer adapter rejects a number with a fraction or outside int range with a
            // JsonSyntaxException, so delayDuration must be a whole int in the JSON.
            defaultResult.setDelayDuration(integerAdapter.read(jsonReader));
            break;
          case "ownerId":
            TypeAdapter<String> stringAdapter0 = this.stringAdapter;
            if (stringAdapter0 == null) {
              this.stringAdapter = stringAdapter0 = gson.getAdapter(String.class);
            }
            defaultResult.setOwnerId(stringAdapter0.read(jsonReader));
            break;
          case "ownerName":
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
            }
            defaultResult.setOwnerName(stringAdapter1.read(jsonReader));
            break;
          case "productId":
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
            }
            defaultResult.setProductId(stringAdapter2.read(jsonReader));
            break;
          case "productName":
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
            }
            defaultResult.setProductName(stringAdapter3.read(jsonReader));
            break;
          case "requiredIdentifiers":
            // This is the same raw-type cast as in write. Reading builds whatever List
            // implementation Gson chooses for a List token.
            TypeAdapter<List<RequiredIdentifier>> requiredIdentifiersAdapter
                = (TypeAdapter) this.requiredIdentifiersAdapter;
            if (requiredIdentifiersAdapter == null) {
              this.requiredIdentifiersAdapter = requiredIdentifiersAdapter
                  = (TypeAdapter<List<RequiredIdentifier>>)
                  (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, RequiredIdentifier.class));
            }
            defaultResult.setRequiredIdentifiers(requiredIdentifiersAdapter.read(jsonReader));
            break;
          case "stateAid":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultResult.setStateAid(booleanAdapter.read(jsonReader));
            break;
          case "transportDistanceDetails":
            TypeAdapter<TransportDistanceDetails> transportDistanceDetailsAdapter
                = this.transportDistanceDetailsAdapter;
            if (transportDistanceDetailsAdapter == null) {
              this.transportDistanceDetailsAdapter = transportDistanceDetailsAdapter
                  = gson.getAdapter(TransportDistanceDetails.class);
            }
            defaultResult.setTransportDistanceDetails(transportDistanceDetailsAdapter.read(jsonReader));
            break;
          case "validityInfo":
            TypeAdapter<ValidityInfo> validityInfoAdapter = this.validityInfoAdapter;
            if (validityInfoAdapter == null) {
              this.validityInfoAdapter = validityInfoAdapter = gson.getAdapter(ValidityInfo.class);
            }
            defaultResult.setValidityInfo(validityInfoAdapter.read(jsonReader));
            break;
          case "productPeriods":
            TypeAdapter<ProductPeriods> productPeriodsAdapter = this.productPeriodsAdapter;
            if (productPeriodsAdapter == null) {
              this.productPeriodsAdapter = productPeriodsAdapter = gson.getAdapter(ProductPeriods.class);
            }
            defaultResult.setProductPeriods(productPeriodsAdapter.read(jsonReader));
            break;
          // skipValue consumes the whole value, including nested arrays or objects, so the reader
          // is left on the next name. Without it, the next nextName call would fail on the unread
          // value.
          default:
            jsonReader.skipValue();
        }
      }
      // Consumes the closing brace, so a caller reading, for example, an array of products finds
      // the reader placed just after this object.
      jsonReader.endObject();
      // Runs only after the whole object is consumed, so any check build makes happens after
      // parsing, not during it.
      return defaultResult.build();
    }

    /**
     * Returns the fixed text "TypeAdapter(BaseProduct)" for logs and debugging; it shows no state.
     */
    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("BaseProduct")
          .append(")")
          .toString();
    }
  }
}
