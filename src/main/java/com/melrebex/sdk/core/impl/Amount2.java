package com.melrebex.sdk.core.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A parcelable amount of money together with its currency.
 */
public final class Amount2 implements Parcelable {


    /**
     * The amount value.
     */
    public BigDecimal value;

    /**
     * The currency of the amount.
     */
    public String currency;


    /**
     * Default constructor.
     */
    public Amount2() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, currency first then value;
     * changing one order without the other corrupts the data.
     */
    public Amount2(Parcel in) {
        currency = in.readString();
        value = (BigDecimal) in.readSerializable();
    }
    /**
     * Constructor for {@code Builder}.
     */
    public Amount2(Builder b) {
        value = Builder.getValue(b);
        currency = Builder.getCurrency(b);
    }
    /**
     * Both the typed create/createArray and the raw Parcelable.Creator methods are implemented;
     * the raw ones simply delegate.
     */
    public static final Creator<Amount2> CREATOR = new Creator() {
        public Amount2 create(Parcel in) {
            return new Amount2(in);
        }

        public Amount2[] createArray(int size) {
            return new Amount2[size];
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }
    };

    /**
     * Get the currency.
     *
     * @return the currency of the amount
     */
    public final String getCurrency() {
        return currency;
    }

    /**
     * Set the currency.
     *
     * @param currency the currency of the amount
     * @see #getCurrency()
     */
    public final Amount2 setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Get the amount value.
     *
     * @return the amount value
     */
    public final BigDecimal getValue() {
        return value;
    }
    public Amount2 setValue(BigDecimal value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when value is null, because value.toString() is called
        // directly.
        return String.format("Amount [" + "amount=%s, currency=%s]", value.toString(), currency);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(currency);
        // BigDecimal goes through Java serialization, so scale is kept exactly.
        out.writeSerializable(value);
    }

    /**
     * The builder class for {@code Amount2}.
     */
    public static class Builder {

        public BigDecimal value;
        public String currency;

        public Amount2 build() {
            return new Amount2(this);
        }
        public static String getCurrency(Builder b) {
            return b.currency;
        }

        public static BigDecimal getValue(Builder b) {
            return b.value;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }
        public Builder setValue(BigDecimal value) {
            this.value = value;
            return this;
        }

    }
}
