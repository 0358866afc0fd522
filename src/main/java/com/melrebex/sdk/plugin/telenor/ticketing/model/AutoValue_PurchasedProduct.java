/*
 * Maps PurchasedProduct values to and from JSON objects with Gson, one key per value: the nested
 * baseProduct and ticketValidity objects plus twenty-one text, decimal, integer, boolean and date
 * values. The outer class only forwards its twenty-three constructor arguments to
 * $AutoValue_PurchasedProduct, and the nested adapter does the conversion. write emits every key
 * in constructor order and delegates each non-null value to the Gson adapter for its type. read
 * consumes an object in any key order and feeds a PurchasedProduct builder, skipping null values
 * and unknown keys. The seven per-type adapters are looked up lazily and cached in fields that
 * both directions share, so all nine string values reuse one adapter.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Adds only a constructor; all other behaviour is inherited from $AutoValue_PurchasedProduct.
 */
final class AutoValue_PurchasedProduct extends $AutoValue_PurchasedProduct {
  public AutoValue_PurchasedProduct(
      final BaseProduct baseProduct,
      @Nullable final String clientId,
      @Nullable final BigDecimal comfortCost,
      @Nullable final BigDecimal correctedCost,
      @Nullable final String deviceName,
      @Nullable final String lastEntryPointName,
      @Nullable final String plateNumber,
      @Nullable final Date purchaseDate,
      @Nullable final String purchaseId,
      @Nullable final String purchaseTokenId,
      @Nullable final Integer remainingDeviceChange,
      @Nullable final String reseller,
      @Nullable final Boolean storno,
      @Nullable final Boolean stornoAvailable,
      @Nullable final Date stornoDate,
      @Nullable final Integer ticketUsageIndex,
      @Nullable final TicketValidity ticketValidity,
      @Nullable final Date usabilityEnd,
      @Nullable final Boolean usedToday,
      @Nullable final Date validityEnd,
      @Nullable final Date validityStart,
      @Nullable final String cartId,
      @Nullable final String paymentId) {
    super(
        baseProduct,
        clientId,
        comfortCost,
        correctedCost,
        deviceName,
        lastEntryPointName,
        plateNumber,
        purchaseDate,
        purchaseId,
        purchaseTokenId,
        remainingDeviceChange,
        reseller,
        storno,
        stornoAvailable,
        stornoDate,
        ticketUsageIndex,
        ticketValidity,
        usabilityEnd,
        usedToday,
        validityEnd,
        validityStart,
        cartId,
        paymentId);
  }

  /**
   * One instance serves both directions, because write and read fill the same seven cached adapter
   * fields, each fetched from the held Gson on first use.
   */
  public static final class PurchasedProductAdapter extends TypeAdapter<PurchasedProduct> {
    public final Gson gson;
    /**
     * volatile so a cached adapter stored by one thread is seen by the rest; a first-use race at
     * worst causes two lookups, and whichever adapter is stored last is kept.
     */
    public volatile TypeAdapter<BaseProduct> baseProductAdapter;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by comfortCost and correctedCost, so cost values keep their exact decimal digits
     * instead of passing through double.
     */
    public volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    /**
     * Shared by purchaseDate, stornoDate, usabilityEnd, validityEnd and validityStart. The text
     * form of a date follows the date settings of the held Gson, so the writing and reading sides
     * need the same setup for dates to round-trip.
     */
    public volatile TypeAdapter<Date> dateAdapter;
    /**
     * Shared by remainingDeviceChange and ticketUsageIndex. Gson's Integer adapter rejects input
     * such as 2.5, or a number beyond the int range, with a syntax error rather than rounding it.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Shared by storno, stornoAvailable and usedToday. Gson's Boolean adapter also accepts a JSON
     * string: "true" in any case reads as true, and any other text, such as "yes", reads as false.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<TicketValidity> ticketValidityAdapter;

    public PurchasedProductAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter out, PurchasedProduct value) throws IOException {
      // A null PurchasedProduct is written as a bare JSON null, which matches the null return in
      // read.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // baseProduct is the first key, and the remaining keys follow the constructor order. A null
      // value becomes an explicit JSON null, which JsonWriter omits along with its name when
      // serializeNulls is off.
      out.name("baseProduct");
      if (value.baseProduct() == null) {
        out.nullValue();
      } else {
        // The volatile field is copied into a local once, so the check and the write use one
        // reference even if another thread fills the field meanwhile.
        TypeAdapter<BaseProduct> baseProductAdapter = this.baseProductAdapter;
        if (baseProductAdapter == null) {
          this.baseProductAdapter = baseProductAdapter = gson.getAdapter(BaseProduct.class);
        }
        baseProductAdapter.write(out, value.baseProduct());
      }
      out.name("clientId");
      if (value.clientId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.clientId());
      }
      out.name("comfortCost");
      if (value.comfortCost() == null) {
        out.nullValue();
      } else {
        // The first non-null cost of either kind fetches the BigDecimal adapter; when comfortCost
        // is null, correctedCost is the one that fills the cache.
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(out, value.comfortCost());
      }
      out.name("correctedCost");
      if (value.correctedCost() == null) {
        out.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(out, value.correctedCost());
      }
      out.name("deviceName");
      if (value.deviceName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.deviceName());
      }
      out.name("lastEntryPointName");
      if (value.lastEntryPointName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.lastEntryPointName());
      }
      out.name("plateNumber");
      if (value.plateNumber() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.plateNumber());
      }
      out.name("purchaseDate");
      if (value.purchaseDate() == null) {
        out.nullValue();
      } else {
        // All five date keys go through one shared adapter, so changing the Gson date format
        // changes all of them together.
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(out, value.purchaseDate());
      }
      out.name("purchaseId");
      if (value.purchaseId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.purchaseId());
      }
      out.name("purchaseTokenId");
      if (value.purchaseTokenId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.purchaseTokenId());
      }
      out.name("remainingDeviceChange");
      if (value.remainingDeviceChange() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(out, value.remainingDeviceChange());
      }
      out.name("reseller");
      if (value.reseller() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.reseller());
      }
      out.name("storno");
      if (value.storno() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(out, value.storno());
      }
      out.name("stornoAvailable");
      if (value.stornoAvailable() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(out, value.stornoAvailable());
      }
      out.name("stornoDate");
      if (value.stornoDate() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(out, value.stornoDate());
      }
      out.name("ticketUsageIndex");
      if (value.ticketUsageIndex() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(out, value.ticketUsageIndex());
      }
      out.name("ticketValidity");
      if (value.ticketValidity() == null) {
        out.nullValue();
      } else {
        // ticketValidity is written as a nested value by whatever adapter the held Gson supplies
        // for TicketValidity.
        TypeAdapter<TicketValidity> ticketValidityAdapter = this.ticketValidityAdapter;
        if (ticketValidityAdapter == null) {
          this.ticketValidityAdapter = ticketValidityAdapter = gson.getAdapter(TicketValidity.class);
        }
        ticketValidityAdapter.write(out, value.ticketValidity());
      }
      out.name("usabilityEnd");
      if (value.usabilityEnd() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(out, value.usabilityEnd());
      }
      out.name("usedToday");
      if (value.usedToday() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(out, value.usedToday());
      }
      out.name("validityEnd");
      if (value.validityEnd() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(out, value.validityEnd());
      }
      out.name("validityStart");
      if (value.validityStart() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(out, value.validityStart());
      }
      out.name("cartId");
      if (value.cartId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.cartId());
      }
      // paymentId is the last key before the object closes. A new field needs its own write block
      // here and a matching case in read, with the same key text in both.
      out.name("paymentId");
      if (value.paymentId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.paymentId());
      }
      out.endObject();
    }

    @Override public PurchasedProduct read(JsonReader in) throws IOException {
      // A JSON null at the top level is consumed before null is returned, so a surrounding reader
      // can continue with the next token.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      PurchasedProduct.PurchasedProductBuilder result = PurchasedProduct.builder();
      // Keys may arrive in any order, and each is matched by its exact, case-sensitive name.
      while (in.hasNext()) {
        String _name = in.nextName();
        // A key with a JSON null value is consumed and skipped, so its setter is not called. For
        // example, {"storno":null} leaves storno as the builder had it rather than setting it to
        // false.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Example: {"purchaseId":"A1","usedToday":"TRUE","foo":[1,2]} calls setPurchaseId("A1")
        // and setUsedToday(true), and the default branch skips the whole array under foo. A
        // repeated key calls its setter again with the later value.
        switch (_name) {
          case "baseProduct": {
            TypeAdapter<BaseProduct> baseProductAdapter = this.baseProductAdapter;
            if (baseProductAdapter == null) {
              this.baseProductAdapter = baseProductAdapter = gson.getAdapter(BaseProduct.class);
            }
            // The BaseProduct adapter of the held Gson consumes the entire nested value before the
            // loop moves on to the next name.
            result.setBaseProduct(baseProductAdapter.read(in));
            break;
          }
          case "clientId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setClientId(stringAdapter.read(in));
            break;
          }
          case "comfortCost": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
            }
            result.setComfortCost(bigDecimalAdapter.read(in));
            break;
          }
          case "correctedCost": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
            }
            result.setCorrectedCost(bigDecimalAdapter.read(in));
            break;
          }
          case "deviceName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setDeviceName(stringAdapter.read(in));
            break;
          }
          case "lastEntryPointName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setLastEntryPointName(stringAdapter.read(in));
            break;
          }
          case "plateNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setPlateNumber(stringAdapter.read(in));
            break;
          }
          case "purchaseDate": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            result.setPurchaseDate(dateAdapter.read(in));
            break;
          }
          case "purchaseId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setPurchaseId(stringAdapter.read(in));
            break;
          }
          case "purchaseTokenId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setPurchaseTokenId(stringAdapter.read(in));
            break;
          }
          case "remainingDeviceChange": {
            // A fractional or out-of-range number here fails the whole read instead of being
            // truncated.
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            result.setRemainingDeviceChange(integerAdapter.read(in));
            break;
          }
          case "reseller": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setReseller(stringAdapter.read(in));
            break;
          }
          case "storno": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            result.setStorno(booleanAdapter.read(in));
            break;
          }
          case "stornoAvailable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            result.setStornoAvailable(booleanAdapter.read(in));
            break;
          }
          case "stornoDate": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            result.setStornoDate(dateAdapter.read(in));
            break;
          }
          case "ticketUsageIndex": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            result.setTicketUsageIndex(integerAdapter.read(in));
            break;
          }
          case "ticketValidity": {
            // Parsing of TicketValidity is left entirely to the held Gson, so that adapter's rules
            // apply to this key.
            TypeAdapter<TicketValidity> ticketValidityAdapter = this.ticketValidityAdapter;
            if (ticketValidityAdapter == null) {
              this.ticketValidityAdapter = ticketValidityAdapter = gson.getAdapter(TicketValidity.class);
            }
            result.setTicketValidity(ticketValidityAdapter.read(in));
            break;
          }
          case "usabilityEnd": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            result.setUsabilityEnd(dateAdapter.read(in));
            break;
          }
          case "usedToday": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            result.setUsedToday(booleanAdapter.read(in));
            break;
          }
          case "validityEnd": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            result.setValidityEnd(dateAdapter.read(in));
            break;
          }
          case "validityStart": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            result.setValidityStart(dateAdapter.read(in));
            break;
          }
          case "cartId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setCartId(stringAdapter.read(in));
            break;
          }
          case "paymentId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setPaymentId(stringAdapter.read(in));
            break;
          }
          // Unrecognised keys are skipped with their whole value, nested or not, so extra fields
          // in the input do not fail parsing; as the last branch it needs no break.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Runs only after endObject has consumed the closing brace; any check on missing values
      // happens in build, not in the loop above.
      return result.build();
    }

    @Override public String toString() {
      // Describes the adapter by type name only and never includes field values.
      return "TypeAdapter(" + "PurchasedProduct" + ")";
    }
  }
}
