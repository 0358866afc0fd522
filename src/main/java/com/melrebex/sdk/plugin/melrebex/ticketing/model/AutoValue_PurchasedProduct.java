/*
 * Converts PurchasedProduct values to and from JSON objects through Gson, alongside a concrete
 * final subclass whose constructor forwards thirty-six nullable properties to its parent. The
 * nested TypeAdapter writes every property under a fixed JSON name, in the same order as the
 * constructor parameters. Reading goes the other way: it matches each JSON member by name and
 * hands it to a PurchasedProduct builder, then builds the result. Both directions share twelve
 * lazily filled adapter fields. Each is fetched from the Gson instance given at construction the
 * first time a property of that type is non-null, then reused. When reading, unknown names and
 * null values are skipped, so their builder setters are never called.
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
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Concrete subclass that adds no state of its own. All storage and accessors come from the parent
 * class. This subclass only supplies the constructor that fixes the order of the thirty-six
 * values.
 */
final class AutoValue_PurchasedProduct extends $AutoValue_PurchasedProduct {
    /**
     * Every parameter is marked nullable and is passed on without checks. A caller may therefore
     * supply any mix of nulls, including all thirty-six. Parameter order is positional, so
     * swapping two parameters of the same type, such as CartId and AppId, would compile but
     * silently store each value under the other property.
     */
    public AutoValue_PurchasedProduct(
            @Nullable final String CartId,
            @Nullable final String AppId,
            @Nullable final BigDecimal VendorFee,
            @Nullable final BigInteger PaymentId,
            @Nullable final String PurchaseTokenId,
            @Nullable final String Version,
            @Nullable final String PurchaseId,
            @Nullable final TicketValidity TicketValidity,
            @Nullable final Integer TicketUsageIndex,
            @Nullable final Date ValidityStart,
            @Nullable final Date ValidityEnd,
            @Nullable final Date PurchaseDate,
            @Nullable final BigDecimal ComfortCost,
            @Nullable final Boolean Storno,
            @Nullable final String Reseller,
            @Nullable final BigDecimal CorrectedCost,
            @Nullable final Boolean UsedToday,
            @Nullable final Boolean StornoAvailable,
            @Nullable final String ProductId,
            @Nullable final String ProductInternalId,
            @Nullable final String ProductName,
            @Nullable final ValidityInfo ValidityInfo,
            @Nullable final BigDecimal CostInfo,
            @Nullable final String BusinessType,
            @Nullable final List<RequiredIdentifier> RequiredIdentifiers,
            @Nullable final Boolean StateAid,
            @Nullable final Integer DelayDuration,
            @Nullable final String OwnerId,
            @Nullable final String OwnerName,
            @Nullable final List<FacadeElement> FacadeElements,
            @Nullable final TransportDistanceDetails TransportDistanceDetails,
            @Nullable final ProductPeriods ProductPeriods,
            @Nullable final String LastEntryPointName,
            @Nullable final Integer RemainingDeviceChange,
            @Nullable final Date StornoDate,
            @Nullable final Date UsabilityEnd) {
        // Arguments go to the parent in exactly the order received. Any change to the parent
        // constructor's order must be mirrored here, or same-typed values, such as the many String
        // and Date properties, would be stored under the wrong accessor.
        super(
                CartId,
                AppId,
                VendorFee,
                PaymentId,
                PurchaseTokenId,
                Version,
                PurchaseId,
                TicketValidity,
                TicketUsageIndex,
                ValidityStart,
                ValidityEnd,
                PurchaseDate,
                ComfortCost,
                Storno,
                Reseller,
                CorrectedCost,
                UsedToday,
                StornoAvailable,
                ProductId,
                ProductInternalId,
                ProductName,
                ValidityInfo,
                CostInfo,
                BusinessType,
                RequiredIdentifiers,
                StateAid,
                DelayDuration,
                OwnerId,
                OwnerName,
                FacadeElements,
                TransportDistanceDetails,
                ProductPeriods,
                LastEntryPointName,
                RemainingDeviceChange,
                StornoDate,
                UsabilityEnd);
    }

    /**
     * Gson adapter that needs a Gson instance to resolve the adapters for nested and scalar
     * property types. It keeps no per-call state except the adapter cache fields below, so one
     * instance can serve repeated write and read calls.
     */
    public static final class PurchasedProductTypeAdapter extends TypeAdapter<PurchasedProduct> {

        /**
         * Shared by all fourteen String properties in both directions. It stays null until the
         * first non-null String property is written or read, and afterwards is reused without
         * another Gson lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Cache for the four BigDecimal properties: VendorFee, ComfortCost, CorrectedCost and
         * CostInfo. Amounts therefore keep the scale the Gson BigDecimal adapter reads, rather
         * than passing through a double.
         */
        public volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
        /**
         * Used only by PaymentId. It is filled on first use like the other cache fields.
         */
        public volatile TypeAdapter<BigInteger> bigIntegerAdapter;
        /**
         * Used only by the TicketValidity property. How that type maps to JSON is decided by
         * whatever adapter the Gson instance returns for it.
         */
        public volatile TypeAdapter<TicketValidity> ticketValidityAdapter;
        /**
         * Shared by TicketUsageIndex, DelayDuration and RemainingDeviceChange. With Gson's
         * built-in Integer adapter, a JSON number outside int range or with a fraction fails to
         * read.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Shared by the five Date properties. The text or number a Date becomes in JSON depends on
         * how the supplied Gson instance is configured, not on this class.
         */
        public volatile TypeAdapter<Date> dateAdapter;
        /**
         * Shared by Storno, UsedToday, StornoAvailable and StateAid.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<ValidityInfo> validityInfoAdapter;
        /**
         * Each of the two list caches holds an adapter built for a parameterized List type. A
         * plain List.class lookup would lose the element type, so elements would not be read back
         * as the element class.
         */
        public volatile TypeAdapter<List<RequiredIdentifier>> list__requiredIdentifier_adapter;
        public volatile TypeAdapter<List<FacadeElement>> list__facadeElement_adapter;
        public volatile TypeAdapter<TransportDistanceDetails> transportDistanceDetailsAdapter;
        public volatile TypeAdapter<ProductPeriods> productPeriodsAdapter;
        /**
         * Source of every adapter cached above. It is never replaced after construction.
         */
        public final Gson gson;

        /**
         * Only stores the Gson instance. No adapter is looked up here, so creating this object
         * stays cheap, and lookups are deferred until a property of each type is first met.
         */
        public PurchasedProductTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one JSON object with all thirty-six names, in a fixed order. Each non-null value
         * is delegated to the cached adapter for its type. With a single CartId of "A" and the
         * rest null, the output is {"CartId":"A","AppId":null,...}. If the writer is set not to
         * serialize nulls, JsonWriter drops those name/null pairs and the output is just
         * {"CartId":"A"}.
         */
        @Override
        public void write(JsonWriter jsonWriter, PurchasedProduct object) throws IOException {
            // A null product becomes a JSON null instead of an object. This lets a null
            // PurchasedProduct sit inside a list or another object without failing.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // beginObject must come before any name call, and it is balanced by endObject at the
            // end of this method. An early return between the two would leave the writer
            // mid-object.
            jsonWriter.beginObject();
            // Each property writes its name first and then either nullValue or the delegated
            // value. The accessor is called twice, once for the null check and once for the write.
            jsonWriter.name("CartId");
            if (object.CartId() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is copied into a local so the null check and the use see the same
                // reference. If it is still null, Gson is asked once and the result is stored
                // back. Later String properties in this call, and later calls, then skip the
                // lookup.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.CartId());
            }
            jsonWriter.name("AppId");
            if (object.AppId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.AppId());
            }
            jsonWriter.name("VendorFee");
            // VendorFee is written through the BigDecimal adapter. A value such as 1.50 therefore
            // keeps its trailing zero in the output, where a double would print 1.5.
            if (object.VendorFee() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                if (bigDecimalTypeAdapter == null) {
                    bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                    this.bigDecimalAdapter = bigDecimalTypeAdapter;
                }
                bigDecimalTypeAdapter.write(jsonWriter, object.VendorFee());
            }
            jsonWriter.name("PaymentId");
            // PaymentId is a BigInteger and can exceed the long range. It is written as a JSON
            // number through its own cached adapter.
            if (object.PaymentId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BigInteger> bigIntegerTypeAdapter = this.bigIntegerAdapter;
                if (bigIntegerTypeAdapter == null) {
                    bigIntegerTypeAdapter = gson.getAdapter(BigInteger.class);
                    this.bigIntegerAdapter = bigIntegerTypeAdapter;
                }
                bigIntegerTypeAdapter.write(jsonWriter, object.PaymentId());
            }
            jsonWriter.name("PurchaseTokenId");
            if (object.PurchaseTokenId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.PurchaseTokenId());
            }
            jsonWriter.name("Version");
            if (object.Version() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.Version());
            }
            jsonWriter.name("PurchaseId");
            if (object.PurchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.PurchaseId());
            }
            jsonWriter.name("TicketValidity");
            // TicketValidity is written by whatever adapter Gson provides for that type. Nested
            // content or value form is not controlled here.
            if (object.TicketValidity() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TicketValidity> ticketValidityTypeAdapter = this.ticketValidityAdapter;
                if (ticketValidityTypeAdapter == null) {
                    ticketValidityTypeAdapter = gson.getAdapter(TicketValidity.class);
                    this.ticketValidityAdapter = ticketValidityTypeAdapter;
                }
                ticketValidityTypeAdapter.write(jsonWriter, object.TicketValidity());
            }
            jsonWriter.name("TicketUsageIndex");
            // Null Integer properties are written as JSON null, not 0. A reader can therefore tell
            // an absent usage index from a zero one.
            if (object.TicketUsageIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                if (integerTypeAdapter == null) {
                    integerTypeAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerTypeAdapter;
                }
                integerTypeAdapter.write(jsonWriter, object.TicketUsageIndex());
            }
            jsonWriter.name("ValidityStart");
            // The first non-null Date among the five Date properties fills dateAdapter. The
            // remaining Date properties in the same call reuse it.
            if (object.ValidityStart() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                if (dateTypeAdapter == null) {
                    dateTypeAdapter = gson.getAdapter(Date.class);
                    this.dateAdapter = dateTypeAdapter;
                }
                dateTypeAdapter.write(jsonWriter, object.ValidityStart());
            }
            jsonWriter.name("ValidityEnd");
            if (object.ValidityEnd() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                if (dateTypeAdapter == null) {
                    dateTypeAdapter = gson.getAdapter(Date.class);
                    this.dateAdapter = dateTypeAdapter;
                }
                dateTypeAdapter.write(jsonWriter, object.ValidityEnd());
            }
            jsonWriter.name("PurchaseDate");
            if (object.PurchaseDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                if (dateTypeAdapter == null) {
                    dateTypeAdapter = gson.getAdapter(Date.class);
                    this.dateAdapter = dateTypeAdapter;
                }
                dateTypeAdapter.write(jsonWriter, object.PurchaseDate());
            }
            jsonWriter.name("ComfortCost");
            if (object.ComfortCost() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                if (bigDecimalTypeAdapter == null) {
                    bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                    this.bigDecimalAdapter = bigDecimalTypeAdapter;
                }
                bigDecimalTypeAdapter.write(jsonWriter, object.ComfortCost());
            }
            jsonWriter.name("Storno");
            // A null Storno is written as JSON null, not false. Reading it back also leaves the
            // property unset, so null and false stay distinct across a round trip.
            if (object.Storno() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                if (booleanTypeAdapter == null) {
                    booleanTypeAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanTypeAdapter;
                }
                booleanTypeAdapter.write(jsonWriter, object.Storno());
            }
            jsonWriter.name("Reseller");
            if (object.Reseller() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.Reseller());
            }
            jsonWriter.name("CorrectedCost");
            if (object.CorrectedCost() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                if (bigDecimalTypeAdapter == null) {
                    bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                    this.bigDecimalAdapter = bigDecimalTypeAdapter;
                }
                bigDecimalTypeAdapter.write(jsonWriter, object.CorrectedCost());
            }
            jsonWriter.name("UsedToday");
            if (object.UsedToday() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                if (booleanTypeAdapter == null) {
                    booleanTypeAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanTypeAdapter;
                }
                booleanTypeAdapter.write(jsonWriter, object.UsedToday());
            }
            jsonWriter.name("StornoAvailable");
            if (object.StornoAvailable() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                if (booleanTypeAdapter == null) {
                    booleanTypeAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanTypeAdapter;
                }
                booleanTypeAdapter.write(jsonWriter, object.StornoAvailable());
            }
            jsonWriter.name("ProductId");
            if (object.ProductId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.ProductId());
            }
            jsonWriter.name("ProductInternalId");
            if (object.ProductInternalId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.ProductInternalId());
            }
            jsonWriter.name("ProductName");
            if (object.ProductName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.ProductName());
            }
            jsonWriter.name("ValidityInfo");
            // ValidityInfo is a nested object. Its adapter is requested by class, so its fields
            // are handled by whatever Gson registers for ValidityInfo.
            if (object.ValidityInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ValidityInfo> validityInfoTypeAdapter = this.validityInfoAdapter;
                if (validityInfoTypeAdapter == null) {
                    validityInfoTypeAdapter = gson.getAdapter(ValidityInfo.class);
                    this.validityInfoAdapter = validityInfoTypeAdapter;
                }
                validityInfoTypeAdapter.write(jsonWriter, object.ValidityInfo());
            }
            jsonWriter.name("CostInfo");
            if (object.CostInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                if (bigDecimalTypeAdapter == null) {
                    bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                    this.bigDecimalAdapter = bigDecimalTypeAdapter;
                }
                bigDecimalTypeAdapter.write(jsonWriter, object.CostInfo());
            }
            jsonWriter.name("BusinessType");
            if (object.BusinessType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.BusinessType());
            }
            jsonWriter.name("RequiredIdentifiers");
            // Only a null list becomes JSON null. An empty list goes through the list adapter and
            // is written as [], so null and empty remain distinguishable.
            if (object.RequiredIdentifiers() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<RequiredIdentifier>> list__requiredIdentifier_adapter = this.list__requiredIdentifier_adapter;
                if (list__requiredIdentifier_adapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, so getAdapter hands
                    // back a TypeAdapter of unknown type. The cast restores the List element type,
                    // which matches the token built just before.
                    list__requiredIdentifier_adapter = (TypeAdapter<List<RequiredIdentifier>>) gson.getAdapter(TypeToken.getParameterized(List.class, RequiredIdentifier.class));
                    this.list__requiredIdentifier_adapter = list__requiredIdentifier_adapter;
                }
                list__requiredIdentifier_adapter.write(jsonWriter, object.RequiredIdentifiers());
            }
            jsonWriter.name("StateAid");
            if (object.StateAid() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                if (booleanTypeAdapter == null) {
                    booleanTypeAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanTypeAdapter;
                }
                booleanTypeAdapter.write(jsonWriter, object.StateAid());
            }
            jsonWriter.name("DelayDuration");
            if (object.DelayDuration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                if (integerTypeAdapter == null) {
                    integerTypeAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerTypeAdapter;
                }
                integerTypeAdapter.write(jsonWriter, object.DelayDuration());
            }
            jsonWriter.name("OwnerId");
            if (object.OwnerId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.OwnerId());
            }
            jsonWriter.name("OwnerName");
            if (object.OwnerName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.OwnerName());
            }
            jsonWriter.name("FacadeElements");
            // FacadeElements follows the same pattern as RequiredIdentifiers, with its own cache
            // field. The two list adapters are never shared, because their element types differ.
            if (object.FacadeElements() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<FacadeElement>> list__facadeElement_adapter = this.list__facadeElement_adapter;
                if (list__facadeElement_adapter == null) {
                    list__facadeElement_adapter = (TypeAdapter<List<FacadeElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, FacadeElement.class));
                    this.list__facadeElement_adapter = list__facadeElement_adapter;
                }
                list__facadeElement_adapter.write(jsonWriter, object.FacadeElements());
            }
            jsonWriter.name("TransportDistanceDetails");
            // TransportDistanceDetails and ProductPeriods are nested objects, each written through
            // its own class-based cached adapter.
            if (object.TransportDistanceDetails() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TransportDistanceDetails> transportDistanceDetailsTypeAdapter = this.transportDistanceDetailsAdapter;
                if (transportDistanceDetailsTypeAdapter == null) {
                    transportDistanceDetailsTypeAdapter = gson.getAdapter(TransportDistanceDetails.class);
                    this.transportDistanceDetailsAdapter = transportDistanceDetailsTypeAdapter;
                }
                transportDistanceDetailsTypeAdapter.write(jsonWriter, object.TransportDistanceDetails());
            }
            jsonWriter.name("ProductPeriods");
            if (object.ProductPeriods() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ProductPeriods> productPeriodsTypeAdapter = this.productPeriodsAdapter;
                if (productPeriodsTypeAdapter == null) {
                    productPeriodsTypeAdapter = gson.getAdapter(ProductPeriods.class);
                    this.productPeriodsAdapter = productPeriodsTypeAdapter;
                }
                productPeriodsTypeAdapter.write(jsonWriter, object.ProductPeriods());
            }
            jsonWriter.name("LastEntryPointName");
            if (object.LastEntryPointName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.LastEntryPointName());
            }
            jsonWriter.name("RemainingDeviceChange");
            // RemainingDeviceChange reuses integerAdapter. If TicketUsageIndex or DelayDuration
            // was non-null earlier in this call, no lookup happens here.
            if (object.RemainingDeviceChange() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                if (integerTypeAdapter == null) {
                    integerTypeAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerTypeAdapter;
                }
                integerTypeAdapter.write(jsonWriter, object.RemainingDeviceChange());
            }
            jsonWriter.name("StornoDate");
            if (object.StornoDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                if (dateTypeAdapter == null) {
                    dateTypeAdapter = gson.getAdapter(Date.class);
                    this.dateAdapter = dateTypeAdapter;
                }
                dateTypeAdapter.write(jsonWriter, object.StornoDate());
            }
            // UsabilityEnd is the last property written, so it appears last in the emitted object.
            // The order here does not matter to read, which matches by name.
            jsonWriter.name("UsabilityEnd");
            if (object.UsabilityEnd() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                if (dateTypeAdapter == null) {
                    dateTypeAdapter = gson.getAdapter(Date.class);
                    this.dateAdapter = dateTypeAdapter;
                }
                dateTypeAdapter.write(jsonWriter, object.UsabilityEnd());
            }
            // Closes the object opened at the start. This is only reached once all thirty-six
            // name/value pairs have been emitted.
            jsonWriter.endObject();
        }

        /**
         * Rebuilds a PurchasedProduct from one JSON object through its builder, accepting members
         * in any order. For {"Storno":null,"CartId":"A","Extra":5}, Storno is consumed as null and
         * skipped. CartId sets "A", and Extra matches no case, so its value is skipped. The built
         * product then has only CartId set by this method.
         */
        @SuppressWarnings("unchecked")
        @Override
        public PurchasedProduct read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null product. nextNull consumes the token so the
            // reader is left past it, ready for whatever encloses this value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject fails if the next token is anything other than an object start. An array
            // or a bare string therefore causes an error, not a partly filled builder.
            jsonReader.beginObject();
            // A fresh builder per call keeps successive reads independent. Any property whose
            // setter is not called here keeps whatever value the builder holds by default.
            PurchasedProduct.Builder PurchasedProduct_builder = PurchasedProduct.builder();
            // hasNext turns false at the closing brace. Each pass consumes exactly one name and
            // one value, which keeps the reader aligned for the next member.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member value is consumed and its setter is skipped entirely. Explicit
                // null and a missing key therefore produce the same builder state.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Names are matched by exact, case-sensitive string comparison. A member named
                // "cartId" would fall to the default branch and be discarded. A repeated name
                // calls the same setter again with the later value.
                switch (_name) {
                    // Each case fetches or reuses the cached adapter for its property type, reads
                    // exactly one value from the reader, and passes it to the matching setter.
                    // Every case ends with break so only one setter runs per member.
                    case "CartId": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setCartId(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "AppId": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setAppId(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "VendorFee": {
                        TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                        if (bigDecimalTypeAdapter == null) {
                            bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                            this.bigDecimalAdapter = bigDecimalTypeAdapter;
                        }
                        PurchasedProduct_builder.setVendorFee(bigDecimalTypeAdapter.read(jsonReader));
                        break;
                    }
                    // PaymentId is read through the BigInteger adapter. Very large identifiers
                    // that do not fit in a long are kept whole.
                    case "PaymentId": {
                        TypeAdapter<BigInteger> bigIntegerTypeAdapter = this.bigIntegerAdapter;
                        if (bigIntegerTypeAdapter == null) {
                            bigIntegerTypeAdapter = gson.getAdapter(BigInteger.class);
                            this.bigIntegerAdapter = bigIntegerTypeAdapter;
                        }
                        PurchasedProduct_builder.setPaymentId(bigIntegerTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "PurchaseTokenId": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setPurchaseTokenId(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "Version": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setVersion(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "PurchaseId": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setPurchaseId(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "TicketValidity": {
                        TypeAdapter<TicketValidity> ticketValidityTypeAdapter = this.ticketValidityAdapter;
                        if (ticketValidityTypeAdapter == null) {
                            ticketValidityTypeAdapter = gson.getAdapter(TicketValidity.class);
                            this.ticketValidityAdapter = ticketValidityTypeAdapter;
                        }
                        PurchasedProduct_builder.setTicketValidity(ticketValidityTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "TicketUsageIndex": {
                        TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerTypeAdapter;
                        }
                        PurchasedProduct_builder.setTicketUsageIndex(integerTypeAdapter.read(jsonReader));
                        break;
                    }
                    // Date strings are parsed by Gson's Date adapter. Input must match the format
                    // that Gson instance expects, or the read fails.
                    case "ValidityStart": {
                        TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                        if (dateTypeAdapter == null) {
                            dateTypeAdapter = gson.getAdapter(Date.class);
                            this.dateAdapter = dateTypeAdapter;
                        }
                        PurchasedProduct_builder.setValidityStart(dateTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "ValidityEnd": {
                        TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                        if (dateTypeAdapter == null) {
                            dateTypeAdapter = gson.getAdapter(Date.class);
                            this.dateAdapter = dateTypeAdapter;
                        }
                        PurchasedProduct_builder.setValidityEnd(dateTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "PurchaseDate": {
                        TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                        if (dateTypeAdapter == null) {
                            dateTypeAdapter = gson.getAdapter(Date.class);
                            this.dateAdapter = dateTypeAdapter;
                        }
                        PurchasedProduct_builder.setPurchaseDate(dateTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "ComfortCost": {
                        TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                        if (bigDecimalTypeAdapter == null) {
                            bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                            this.bigDecimalAdapter = bigDecimalTypeAdapter;
                        }
                        PurchasedProduct_builder.setComfortCost(bigDecimalTypeAdapter.read(jsonReader));
                        break;
                    }
                    // Boolean values go through the shared adapter and are set as Boolean objects.
                    // Since nulls were filtered out above, the setter only ever receives true or
                    // false here.
                    case "Storno": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        PurchasedProduct_builder.setStorno(booleanTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "Reseller": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setReseller(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "CorrectedCost": {
                        TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                        if (bigDecimalTypeAdapter == null) {
                            bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                            this.bigDecimalAdapter = bigDecimalTypeAdapter;
                        }
                        PurchasedProduct_builder.setCorrectedCost(bigDecimalTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "UsedToday": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        PurchasedProduct_builder.setUsedToday(booleanTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "StornoAvailable": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        PurchasedProduct_builder.setStornoAvailable(booleanTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "ProductId": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setProductId(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "ProductInternalId": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setProductInternalId(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "ProductName": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setProductName(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "ValidityInfo": {
                        TypeAdapter<ValidityInfo> validityInfoTypeAdapter = this.validityInfoAdapter;
                        if (validityInfoTypeAdapter == null) {
                            validityInfoTypeAdapter = gson.getAdapter(ValidityInfo.class);
                            this.validityInfoAdapter = validityInfoTypeAdapter;
                        }
                        PurchasedProduct_builder.setValidityInfo(validityInfoTypeAdapter.read(jsonReader));
                        break;
                    }
                    // CostInfo shares bigDecimalAdapter with the other three amount properties. A
                    // value like 12.30 is kept at scale two.
                    case "CostInfo": {
                        TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
                        if (bigDecimalTypeAdapter == null) {
                            bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
                            this.bigDecimalAdapter = bigDecimalTypeAdapter;
                        }
                        PurchasedProduct_builder.setCostInfo(bigDecimalTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "BusinessType": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setBusinessType(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "RequiredIdentifiers": {
                        TypeAdapter<List<RequiredIdentifier>> list__requiredIdentifier_adapter = this.list__requiredIdentifier_adapter;
                        if (list__requiredIdentifier_adapter == null) {
                            // The same unchecked cast as in write, but here it is covered by the
                            // SuppressWarnings annotation on this method.
                            list__requiredIdentifier_adapter = (TypeAdapter<List<RequiredIdentifier>>) gson.getAdapter(TypeToken.getParameterized(List.class, RequiredIdentifier.class));
                            this.list__requiredIdentifier_adapter = list__requiredIdentifier_adapter;
                        }
                        PurchasedProduct_builder.setRequiredIdentifiers(list__requiredIdentifier_adapter.read(jsonReader));
                        break;
                    }
                    case "StateAid": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        PurchasedProduct_builder.setStateAid(booleanTypeAdapter.read(jsonReader));
                        break;
                    }
                    // DelayDuration is read as an Integer. Input such as 1.5 or a number above the
                    // int maximum causes the Integer adapter to fail instead of truncating.
                    case "DelayDuration": {
                        TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerTypeAdapter;
                        }
                        PurchasedProduct_builder.setDelayDuration(integerTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "OwnerId": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setOwnerId(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "OwnerName": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setOwnerName(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    // The list adapter reads the whole JSON array, delegating each element to
                    // Gson's adapter for FacadeElement. An empty array [] yields an empty list
                    // rather than null.
                    case "FacadeElements": {
                        TypeAdapter<List<FacadeElement>> list__facadeElement_adapter = this.list__facadeElement_adapter;
                        if (list__facadeElement_adapter == null) {
                            list__facadeElement_adapter = (TypeAdapter<List<FacadeElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, FacadeElement.class));
                            this.list__facadeElement_adapter = list__facadeElement_adapter;
                        }
                        PurchasedProduct_builder.setFacadeElements(list__facadeElement_adapter.read(jsonReader));
                        break;
                    }
                    case "TransportDistanceDetails": {
                        TypeAdapter<TransportDistanceDetails> transportDistanceDetailsTypeAdapter = this.transportDistanceDetailsAdapter;
                        if (transportDistanceDetailsTypeAdapter == null) {
                            transportDistanceDetailsTypeAdapter = gson.getAdapter(TransportDistanceDetails.class);
                            this.transportDistanceDetailsAdapter = transportDistanceDetailsTypeAdapter;
                        }
                        PurchasedProduct_builder.setTransportDistanceDetails(transportDistanceDetailsTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "ProductPeriods": {
                        TypeAdapter<ProductPeriods> productPeriodsTypeAdapter = this.productPeriodsAdapter;
                        if (productPeriodsTypeAdapter == null) {
                            productPeriodsTypeAdapter = gson.getAdapter(ProductPeriods.class);
                            this.productPeriodsAdapter = productPeriodsTypeAdapter;
                        }
                        PurchasedProduct_builder.setProductPeriods(productPeriodsTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "LastEntryPointName": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        PurchasedProduct_builder.setLastEntryPointName(stringTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "RemainingDeviceChange": {
                        TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerTypeAdapter;
                        }
                        PurchasedProduct_builder.setRemainingDeviceChange(integerTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "StornoDate": {
                        TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                        if (dateTypeAdapter == null) {
                            dateTypeAdapter = gson.getAdapter(Date.class);
                            this.dateAdapter = dateTypeAdapter;
                        }
                        PurchasedProduct_builder.setStornoDate(dateTypeAdapter.read(jsonReader));
                        break;
                    }
                    // UsabilityEnd is the last recognised name, but its position in the input is
                    // irrelevant because matching is by name.
                    case "UsabilityEnd": {
                        TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                        if (dateTypeAdapter == null) {
                            dateTypeAdapter = gson.getAdapter(Date.class);
                            this.dateAdapter = dateTypeAdapter;
                        }
                        PurchasedProduct_builder.setUsabilityEnd(dateTypeAdapter.read(jsonReader));
                        break;
                    }
                    // skipValue consumes the whole value, including any nested object or array.
                    // Without it, the next nextName call would land on a value token and fail.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace. It is only valid once hasNext has returned
            // false, which the loop above guarantees.
            jsonReader.endObject();
            // build is called even if the object had no recognised members. An empty {} therefore
            // produces a product assembled from the builder's defaults alone.
            return PurchasedProduct_builder.build();
        }

        /**
         * Gives a fixed label naming the handled type. Gson's own error and debug messages that
         * print the adapter then read meaningfully.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "PurchasedProduct" + ")";
        }
    }
}
