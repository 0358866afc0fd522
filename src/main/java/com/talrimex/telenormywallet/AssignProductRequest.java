/*
 * AutoValue model that carries a purchased product, a required name and an optional description.
 * AutoValue's generated class supplies the fields, equality and the builder.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Model object for the assign product request.
 */
@AutoValue
public abstract class AssignProductRequest extends TicketingRequest {

  @NonNull
  public abstract PurchasedProduct getProduct();

  @NonNull
  public abstract String getName();

  @Nullable
  public abstract String getDescription();

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder setProduct(@NonNull PurchasedProduct product);
    public abstract Builder setName(@NonNull String name);
    public abstract Builder setDescription(@Nullable String description);
    public abstract AssignProductRequest build();
  }



  /**
   * The generated builder's build fails if the product or name was never set, while the
   * description may stay null.
   */
  public static Builder builder() {
    return new AutoValue_AssignProductRequest.Builder();
  }
}
