/*
 * Request body that passes a code and a purchase token ID to RequestBase. It also provides a Gson
 * type adapter that writes ValidateProduct.Body as a JSON object with Code and PurchaseTokenId
 * fields and reads it back through the body's builder. The adapter fetches Gson's String adapter
 * on first use and caches it in a volatile field that write and read share.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Body class for the ValidateProduct request.
 */
public final class ValidateProductBody extends RequestBase {

  /**
   * Creates the body with the given input arguments.
   *
   * @param code The product code.
   * @param purchaseTokenId The purchase token ID.
   */
  public ValidateProductBody(final String code, final String purchaseTokenId) {
    super(code, purchaseTokenId);
  }

  public static final class BodyTypeAdapter extends TypeAdapter<ValidateProduct.Body> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public BodyTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter out, final ValidateProduct.Body value) throws IOException {
      // A null body is written as JSON null rather than an empty object.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("Code");
      // Null fields are still written as a key with a null value, e.g.
      // {"Code":null,"PurchaseTokenId":"t1"}.
      if (value.getCode() == null) {
        out.nullValue();
      } else {
        // The volatile field is read once into a local. If two threads race, each may look up the
        // adapter once, and either stored result is kept.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, value.getCode());
      }
      out.name("PurchaseTokenId");
      if (value.getPurchaseTokenId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, value.getPurchaseTokenId());
      }
      out.endObject();
    }

    @Override
    public ValidateProduct.Body read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      final ValidateProduct.Body.Builder builder = ValidateProduct.Body.builder();
      while (reader.hasNext()) {
        final String object = reader.nextName();
        // A JSON null is consumed and skipped, leaving that builder field unset rather than set
        // explicitly.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (object) {
          case "Code":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setCode(stringAdapter.read(reader));
            break;
          case "PurchaseTokenId":
            stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setPurchaseTokenId(stringAdapter.read(reader));
            break;
          default:
            // Unknown keys are skipped, so extra fields in the JSON do not stop parsing.
            reader.skipValue();
        }
      }
      reader.endObject();
      // Missing keys stay at the builder's defaults; e.g. {"Code":"A"} builds a body with only the
      // code set.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ValidateProduct.Body" + ")";
    }
  }
}
