/*
 * Immutable value type pairing an owner's name and id, both optional; City holds a list of these.
 * Instances are made through the builder, and typeAdapter returns their Gson adapter.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class ProductOwner implements Serializable {

  @Nullable
  public abstract String OwnerName();

  @Nullable
  public abstract String OwnerId();

  /**
   * Every call creates a new builder.
   */
  public static ProductOwnerBuilder builder() {
    return new $AutoValue_ProductOwner.ProductOwnerBuilder();
  }

  public static TypeAdapter<ProductOwner> typeAdapter(Gson gson) {
    return new AutoValue_ProductOwner.ProductOwnerTypeAdapter(gson);
  }

  /**
   * Both setters accept null, so an owner can be built with only a name, only an id, or neither.
   */
  @AutoValue.Builder
  public abstract static class  ProductOwnerBuilder{
    public abstract ProductOwnerBuilder setOwnerName(@Nullable String OwnerName);

    public abstract ProductOwnerBuilder setOwnerId(@Nullable String OwnerId);

    public abstract ProductOwner build();
  }
}
