/*
 * Holds a buyer's contact details as an immutable AutoValue type. builder() returns the generated
 * AutoValue_PaymentDetails2.Builder, and its build() makes the value.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AutoValue public abstract class PaymentDetails2 {

  public static Builder builder() {
    return new AutoValue_PaymentDetails2.Builder();
  }

  @NonNull public abstract String firstName();

  @NonNull public abstract String lastName();

  @Nullable public abstract String address();

  @NonNull public abstract String phone();

  @Nullable public abstract String email();

  @Nullable public abstract String postalCode();

  @NonNull public abstract String city();

  @AutoValue.Builder public abstract static class Builder {

    public abstract PaymentDetails2 build();

    public abstract Builder setFirstName(@NonNull String firstName);

    public abstract Builder setLastName(@NonNull String lastName);

    public abstract Builder setAddress(@Nullable String address);

    public abstract Builder setPhone(@NonNull String phone);

    public abstract Builder setEmail(@Nullable String email);

    public abstract Builder setPostalCode(@Nullable String postalCode);

    public abstract Builder setCity(@NonNull String city);
  }
}
