/*
 * AutoValue value class pairing a customer's PaymentDetails2 with an Address. builder() returns
 * the generated builder. Both properties are required, so build() fails if either setter was not
 * called.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.melrebex.app.personaldata.data.Address;
import androidx.annotation.NonNull;

@AutoValue
public abstract class RequestParams2 {

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setCustomer(@NonNull PaymentDetails2 customer);

        public abstract Builder setAddress(@NonNull Address address);

        public abstract RequestParams2 build();
    }

    @NonNull
    public abstract PaymentDetails2 getCustomer();

    @NonNull
    public abstract Address getAddress();

    public static Builder builder() {
        return new AutoValue_RequestParams2.Builder();
    }

}
