/*
 * Converts Product values to and from JSON objects for Gson, and gives the concrete class that
 * passes the 27 nullable properties to its superclass. write emits every property under a fixed
 * key in a fixed order and writes null for absent values. read accepts keys in any order, ignores
 * null and unknown members, fills a Product.ProductBuilder, and then calls build. Both directions
 * share one set of delegate adapters, one per value type, which are fetched lazily from the
 * injected Gson. A String adapter obtained while writing is therefore reused when reading, and the
 * reverse.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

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
 * Adds no fields or logic of its own; all 27 values go straight to $AutoValue_Product unchanged.
 */
final class AutoValue_Product extends $AutoValue_Product {

  /**
   * Every argument may be null. The order must match the superclass constructor parameter by
   * parameter, because many neighbours share a type (eleven Strings, six Booleans, two Integers).
   * A swapped pair would still compile and silently move values between properties.
   */
  public AutoValue_Product(
      @Nullable List<City> Cities,
      @Nullable String ProductDescription,
      @Nullable String ProductShortDescription,
      @Nullable String OwnerAddress,
      @Nullable String OwnerPhone,
      @Nullable Boolean NeedVehicleDetails,
      @Nullable List<RelatedTag> RelatedTags,
      @Nullable Boolean StornoAvailable,
      @Nullable Boolean Marketable,
      @Nullable String ProductUniquePrefix,
      @Nullable Boolean AvailableForCorporation,
      @Nullable Integer TokenMaxDeviceChange,
      @Nullable Boolean GreenWltProduct,
      @Nullable String ProductId,
      @Nullable String ProductInternalId,
      @Nullable String ProductName,
      @Nullable ValidityInfo ValidityInfo,
      @Nullable BigDecimal CostInfo,
      @Nullable String BusinessType,
      @Nullable Boolean StateAid,
      @Nullable Integer DelayDuration,
      @Nullable String OwnerId,
      @Nullable String OwnerName,
      @Nullable List<FacadeElement> FacadeElements,
      @Nullable List<RequiredIdentifier> RequiredIdentifiers,
      @Nullable TransportDistanceDetails TransportDistanceDetails,
      @Nullable ProductPeriods ProductPeriods) {
    super(
        Cities,
        ProductDescription,
        ProductShortDescription,
        OwnerAddress,
        OwnerPhone,
        NeedVehicleDetails,
        RelatedTags,
        StornoAvailable,
        Marketable,
        ProductUniquePrefix,
        AvailableForCorporation,
        TokenMaxDeviceChange,
        GreenWltProduct,
        ProductId,
        ProductInternalId,
        ProductName,
        ValidityInfo,
        CostInfo,
        BusinessType,
        StateAid,
        DelayDuration,
        OwnerId,
        OwnerName,
        FacadeElements,
        RequiredIdentifiers,
        TransportDistanceDetails,
        ProductPeriods);
  }

  /**
   * Reads and writes a flat JSON object whose keys are the accessor names spelled exactly as
   * written, for example "ProductId" and "GreenWltProduct". Keys are case-sensitive, and nested
   * types are handed to their own adapters.
   */
  public static final class ProductTypeAdapter extends TypeAdapter<Product> {

    /**
     * Source of every delegate adapter. Any adapter registered on this Gson for City,
     * ValidityInfo, BigDecimal or the other nested types is the one used for those values here.
     */
    public final Gson gson;

    /**
     * Cached delegates, one per distinct property type, each null until the first non-null value
     * of that type is written or read. volatile makes a delegate stored by one thread visible to
     * others. Two threads racing on first use may each call gson.getAdapter, and the later store
     * replaces the earlier.
     */
    public volatile TypeAdapter<List<City>> citiesAdapter;
    /**
     * Shared by all eleven String properties, from ProductDescription through OwnerName.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by the six Boolean flags: NeedVehicleDetails, StornoAvailable, Marketable,
     * AvailableForCorporation, GreenWltProduct and StateAid.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<List<RelatedTag>> relatedTagsAdapter;
    /**
     * Shared by TokenMaxDeviceChange and DelayDuration.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<ValidityInfo> validityInfoAdapter;
    /**
     * Used only for CostInfo.
     */
    public volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    public volatile TypeAdapter<List<FacadeElement>> facadeElementsAdapter;
    public volatile TypeAdapter<List<RequiredIdentifier>> requiredIdentifiersAdapter;
    public volatile TypeAdapter<TransportDistanceDetails> transportDistanceDetailsAdapter;
    public volatile TypeAdapter<ProductPeriods> productPeriodsAdapter;

    /**
     * Does no lookups. Each delegate is fetched the first time a value of its type is met, so a
     * Product whose optional parts are all null never asks Gson for their adapters.
     */
    public ProductTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Product object) throws IOException {
      // A null Product becomes a JSON null rather than an empty object, and read turns that null
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are emitted in this fixed order whichever values are set; read does not depend on the
      // order.
      jsonWriter.beginObject();
      jsonWriter.name("Cities");
      // A missing value is written as an explicit null. Whether the name and null actually appear
      // in the output depends on the JsonWriter's serializeNulls setting.
      if (object.Cities() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so this branch works with a single
        // reference even if another thread fills the field meanwhile.
        TypeAdapter<List<City>> citiesAdapter = this.citiesAdapter;
        if (citiesAdapter == null) {
          // List<City>.class cannot be written in Java, so the element type goes through
          // TypeToken.getParameterized. The raw adapter that comes back is cast, which is why the
          // method suppresses unchecked warnings.
          this.citiesAdapter = citiesAdapter =
              (TypeAdapter<List<City>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, City.class));
        }
        citiesAdapter.write(jsonWriter, object.Cities());
      }
      jsonWriter.name("ProductDescription");
      if (object.ProductDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        // Each String property repeats this lookup against the same stringAdapter field. Only a
        // call that still finds the field null asks Gson, so in a single-threaded run
        // ProductDescription triggers the lookup and the other ten reuse it.
        stringAdapter.write(jsonWriter, object.ProductDescription());
      }
      jsonWriter.name("ProductShortDescription");
      if (object.ProductShortDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ProductShortDescription());
      }
      jsonWriter.name("OwnerAddress");
      if (object.OwnerAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.OwnerAddress());
      }
      jsonWriter.name("OwnerPhone");
      if (object.OwnerPhone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.OwnerPhone());
      }
      jsonWriter.name("NeedVehicleDetails");
      if (object.NeedVehicleDetails() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        // Writes the JSON literal true or false.
        booleanAdapter.write(jsonWriter, object.NeedVehicleDetails());
      }
      jsonWriter.name("RelatedTags");
      if (object.RelatedTags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<RelatedTag>> relatedTagsAdapter = this.relatedTagsAdapter;
        if (relatedTagsAdapter == null) {
          this.relatedTagsAdapter = relatedTagsAdapter =
              (TypeAdapter<List<RelatedTag>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, RelatedTag.class));
        }
        relatedTagsAdapter.write(jsonWriter, object.RelatedTags());
      }
      jsonWriter.name("StornoAvailable");
      if (object.StornoAvailable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.StornoAvailable());
      }
      jsonWriter.name("Marketable");
      if (object.Marketable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.Marketable());
      }
      jsonWriter.name("ProductUniquePrefix");
      if (object.ProductUniquePrefix() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ProductUniquePrefix());
      }
      jsonWriter.name("AvailableForCorporation");
      if (object.AvailableForCorporation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.AvailableForCorporation());
      }
      jsonWriter.name("TokenMaxDeviceChange");
      if (object.TokenMaxDeviceChange() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        // Writes a JSON integer such as 3.
        integerAdapter.write(jsonWriter, object.TokenMaxDeviceChange());
      }
      jsonWriter.name("GreenWltProduct");
      if (object.GreenWltProduct() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.GreenWltProduct());
      }
      jsonWriter.name("ProductId");
      if (object.ProductId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ProductId());
      }
      jsonWriter.name("ProductInternalId");
      if (object.ProductInternalId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ProductInternalId());
      }
      jsonWriter.name("ProductName");
      if (object.ProductName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ProductName());
      }
      jsonWriter.name("ValidityInfo");
      if (object.ValidityInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ValidityInfo> validityInfoAdapter = this.validityInfoAdapter;
        if (validityInfoAdapter == null) {
          // Delegates to whatever adapter Gson holds for ValidityInfo, which writes a nested
          // object or null as its value under this key.
          this.validityInfoAdapter = validityInfoAdapter = gson.getAdapter(ValidityInfo.class);
        }
        validityInfoAdapter.write(jsonWriter, object.ValidityInfo());
      }
      jsonWriter.name("CostInfo");
      if (object.CostInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
        }
        // Goes through Gson's BigDecimal adapter, so a cost of 12.50 is written as the number
        // 12.50 with its scale kept, not as a rounded double.
        bigDecimalAdapter.write(jsonWriter, object.CostInfo());
      }
      jsonWriter.name("BusinessType");
      if (object.BusinessType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.BusinessType());
      }
      jsonWriter.name("StateAid");
      if (object.StateAid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.StateAid());
      }
      jsonWriter.name("DelayDuration");
      if (object.DelayDuration() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.DelayDuration());
      }
      jsonWriter.name("OwnerId");
      if (object.OwnerId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.OwnerId());
      }
      jsonWriter.name("OwnerName");
      if (object.OwnerName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.OwnerName());
      }
      jsonWriter.name("FacadeElements");
      if (object.FacadeElements() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<FacadeElement>> facadeElementsAdapter = this.facadeElementsAdapter;
        if (facadeElementsAdapter == null) {
          this.facadeElementsAdapter = facadeElementsAdapter =
              (TypeAdapter<List<FacadeElement>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, FacadeElement.class));
        }
        // An empty list is written as [], which is distinct from the null written when
        // FacadeElements is absent.
        facadeElementsAdapter.write(jsonWriter, object.FacadeElements());
      }
      jsonWriter.name("RequiredIdentifiers");
      if (object.RequiredIdentifiers() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<RequiredIdentifier>> requiredIdentifiersAdapter =
            this.requiredIdentifiersAdapter;
        if (requiredIdentifiersAdapter == null) {
          this.requiredIdentifiersAdapter = requiredIdentifiersAdapter =
              (TypeAdapter<List<RequiredIdentifier>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, RequiredIdentifier.class));
        }
        requiredIdentifiersAdapter.write(jsonWriter, object.RequiredIdentifiers());
      }
      jsonWriter.name("TransportDistanceDetails");
      if (object.TransportDistanceDetails() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TransportDistanceDetails> transportDistanceDetailsAdapter =
            this.transportDistanceDetailsAdapter;
        if (transportDistanceDetailsAdapter == null) {
          this.transportDistanceDetailsAdapter = transportDistanceDetailsAdapter =
              gson.getAdapter(TransportDistanceDetails.class);
        }
        // Nested object written by the TransportDistanceDetails adapter; its own keys follow its
        // own rules.
        transportDistanceDetailsAdapter.write(jsonWriter, object.TransportDistanceDetails());
      }
      jsonWriter.name("ProductPeriods");
      if (object.ProductPeriods() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ProductPeriods> productPeriodsAdapter = this.productPeriodsAdapter;
        if (productPeriodsAdapter == null) {
          this.productPeriodsAdapter = productPeriodsAdapter =
              gson.getAdapter(ProductPeriods.class);
        }
        productPeriodsAdapter.write(jsonWriter, object.ProductPeriods());
      }
      // Closes the object. Every branch above wrote exactly one value after its name, whether null
      // or not, which keeps names and values paired.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Product read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed before returning, so the reader is left positioned after
      // it for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Anything other than an object here, such as an array or a string, makes beginObject throw
      // before any builder is made.
      jsonReader.beginObject();
      Product.ProductBuilder builder = Product.builder();
      // Walks the members in input order. Each pass consumes exactly one name and one value, which
      // keeps the reader aligned on the next name.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so its setter is never called and the builder
        // keeps whatever it held for that property. For {"ProductId":null} the ProductId setter is
        // not invoked at all.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, so "productId" falls to default and is dropped. A
        // name that appears twice calls its setter twice, with the later value passed last.
        switch (_name) {
          case "Cities":
            {
              TypeAdapter<List<City>> citiesAdapter = this.citiesAdapter;
              if (citiesAdapter == null) {
                this.citiesAdapter = citiesAdapter =
                    (TypeAdapter<List<City>>)
                        gson.getAdapter(TypeToken.getParameterized(List.class, City.class));
              }
              // Gson's list adapter reads the JSON array and hands each element to the City
              // adapter. An empty [] passes an empty list, whereas an absent or null Cities leaves
              // the setter uncalled.
              builder.setCities(citiesAdapter.read(jsonReader));
              break;
            }
          case "ProductDescription":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setProductDescription(stringAdapter.read(jsonReader));
              break;
            }
          case "ProductShortDescription":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setProductShortDescription(stringAdapter.read(jsonReader));
              break;
            }
          case "OwnerAddress":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setOwnerAddress(stringAdapter.read(jsonReader));
              break;
            }
          case "OwnerPhone":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setOwnerPhone(stringAdapter.read(jsonReader));
              break;
            }
          case "NeedVehicleDetails":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              // Gson's Boolean adapter also accepts a string here, so "true" is read as true.
              builder.setNeedVehicleDetails(booleanAdapter.read(jsonReader));
              break;
            }
          case "RelatedTags":
            {
              TypeAdapter<List<RelatedTag>> relatedTagsAdapter = this.relatedTagsAdapter;
              if (relatedTagsAdapter == null) {
                this.relatedTagsAdapter = relatedTagsAdapter =
                    (TypeAdapter<List<RelatedTag>>)
                        gson.getAdapter(TypeToken.getParameterized(List.class, RelatedTag.class));
              }
              builder.setRelatedTags(relatedTagsAdapter.read(jsonReader));
              break;
            }
          case "StornoAvailable":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              builder.setStornoAvailable(booleanAdapter.read(jsonReader));
              break;
            }
          case "Marketable":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              builder.setMarketable(booleanAdapter.read(jsonReader));
              break;
            }
          case "ProductUniquePrefix":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setProductUniquePrefix(stringAdapter.read(jsonReader));
              break;
            }
          case "AvailableForCorporation":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              builder.setAvailableForCorporation(booleanAdapter.read(jsonReader));
              break;
            }
          case "TokenMaxDeviceChange":
            {
              TypeAdapter<Integer> integerAdapter = this.integerAdapter;
              if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
              }
              // Gson's Integer adapter needs an integral value. Both 3 and "3" are read, but 2.5
              // or a number beyond int range makes the read throw instead of rounding or
              // truncating.
              builder.setTokenMaxDeviceChange(integerAdapter.read(jsonReader));
              break;
            }
          case "GreenWltProduct":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              builder.setGreenWltProduct(booleanAdapter.read(jsonReader));
              break;
            }
          case "ProductId":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setProductId(stringAdapter.read(jsonReader));
              break;
            }
          case "ProductInternalId":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setProductInternalId(stringAdapter.read(jsonReader));
              break;
            }
          case "ProductName":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setProductName(stringAdapter.read(jsonReader));
              break;
            }
          case "ValidityInfo":
            {
              TypeAdapter<ValidityInfo> validityInfoAdapter = this.validityInfoAdapter;
              if (validityInfoAdapter == null) {
                this.validityInfoAdapter = validityInfoAdapter =
                    gson.getAdapter(ValidityInfo.class);
              }
              // The ValidityInfo adapter consumes the whole nested object, so the loop resumes at
              // the next member name.
              builder.setValidityInfo(validityInfoAdapter.read(jsonReader));
              break;
            }
          case "CostInfo":
            {
              TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
              if (bigDecimalAdapter == null) {
                this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
              }
              // CostInfo is parsed straight into BigDecimal, so 19.99 arrives exactly without
              // passing through double, and a non-numeric string makes the read throw.
              builder.setCostInfo(bigDecimalAdapter.read(jsonReader));
              break;
            }
          case "BusinessType":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setBusinessType(stringAdapter.read(jsonReader));
              break;
            }
          case "StateAid":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              builder.setStateAid(booleanAdapter.read(jsonReader));
              break;
            }
          case "DelayDuration":
            {
              TypeAdapter<Integer> integerAdapter = this.integerAdapter;
              if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
              }
              // Same Integer rules as TokenMaxDeviceChange: 2.5 fails rather than becoming 2.
              builder.setDelayDuration(integerAdapter.read(jsonReader));
              break;
            }
          case "OwnerId":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setOwnerId(stringAdapter.read(jsonReader));
              break;
            }
          case "OwnerName":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setOwnerName(stringAdapter.read(jsonReader));
              break;
            }
          case "FacadeElements":
            {
              TypeAdapter<List<FacadeElement>> facadeElementsAdapter = this.facadeElementsAdapter;
              if (facadeElementsAdapter == null) {
                this.facadeElementsAdapter = facadeElementsAdapter =
                    (TypeAdapter<List<FacadeElement>>)
                        gson.getAdapter(TypeToken.getParameterized(List.class, FacadeElement.class));
              }
              // Element order of the JSON array is kept in the list handed to the builder.
              builder.setFacadeElements(facadeElementsAdapter.read(jsonReader));
              break;
            }
          case "RequiredIdentifiers":
            {
              TypeAdapter<List<RequiredIdentifier>> requiredIdentifiersAdapter =
                  this.requiredIdentifiersAdapter;
              if (requiredIdentifiersAdapter == null) {
                this.requiredIdentifiersAdapter = requiredIdentifiersAdapter =
                    (TypeAdapter<List<RequiredIdentifier>>)
                        gson.getAdapter(
                            TypeToken.getParameterized(List.class, RequiredIdentifier.class));
              }
              builder.setRequiredIdentifiers(requiredIdentifiersAdapter.read(jsonReader));
              break;
            }
          case "TransportDistanceDetails":
            {
              TypeAdapter<TransportDistanceDetails> transportDistanceDetailsAdapter =
                  this.transportDistanceDetailsAdapter;
              if (transportDistanceDetailsAdapter == null) {
                this.transportDistanceDetailsAdapter = transportDistanceDetailsAdapter =
                    gson.getAdapter(TransportDistanceDetails.class);
              }
              // The nested adapter reads the entire sub-object, including any members it does not
              // know, before control returns here.
              builder.setTransportDistanceDetails(transportDistanceDetailsAdapter.read(jsonReader));
              break;
            }
          case "ProductPeriods":
            {
              TypeAdapter<ProductPeriods> productPeriodsAdapter = this.productPeriodsAdapter;
              if (productPeriodsAdapter == null) {
                this.productPeriodsAdapter = productPeriodsAdapter =
                    gson.getAdapter(ProductPeriods.class);
              }
              builder.setProductPeriods(productPeriodsAdapter.read(jsonReader));
              break;
            }
          default:
            {
              // Unknown members are skipped whole, including nested objects or arrays, so input
              // with extra keys still parses and only the known ones are set.
              jsonReader.skipValue();
            }
        }
      }
      // Consumes the closing brace, leaving the reader after this Product; a list adapter reading
      // several products in a row depends on that.
      jsonReader.endObject();
      // build runs even if no member was set, so {} yields whatever the builder produces with
      // nothing set.
      return builder.build();
    }

    @Override
    public String toString() {
      // Names the handled type for diagnostics, giving "TypeAdapter(Product)".
      return "TypeAdapter(" + "Product" + ")";
    }
  }
}
