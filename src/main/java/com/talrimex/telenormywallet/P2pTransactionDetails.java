/*
 * An immutable pair of an Amount2 payment and a text description, passed between Android
 * components as a Parcelable. writeToParcel writes the description and then the payment. The
 * Parcel constructor reads them back in that order, and CREATOR rebuilds instances through it.
 */
package com.talrimex.telenormywallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrebex.sdk.core.impl.Amount2;

public class P2pTransactionDetails implements Parcelable {
    public final Amount2 payment;

    public final String description;

    public Amount2 getPayment() {
        return payment;
    }

    public String getDescription() {
        return description;
    }

    public static final Creator<P2pTransactionDetails> CREATOR = new Creator<P2pTransactionDetails>() {
        @Override
        public P2pTransactionDetails createFromParcel(Parcel source) {
            return new P2pTransactionDetails(source);
        }

        @Override
        public P2pTransactionDetails[] newArray(int size) {
            return new P2pTransactionDetails[size];
        }
    };

    public P2pTransactionDetails(Amount2 payment, String description) {
        this.payment = payment;
        this.description = description;
    }

    public P2pTransactionDetails(Parcel parcel) {
        // The read order must mirror writeToParcel (string first, then parcelable), or every field
        // after the first would be read from the wrong bytes.
        this.description = parcel.readString();
        // Amount2's class loader lets the nested Parcelable class be resolved. A payment written
        // as null reads back as null.
        Parcelable paymentParcel = parcel.readParcelable(Amount2.class.getClassLoader());
        this.payment = (Amount2) paymentParcel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("P2pTransactionDetails{");
        // The payment is appended without a label, e.g. P2pTransactionDetails{<amount>,
        // description='Rent'}.
        sb.append(payment);
        sb.append(", description='");
        sb.append(description);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeParcelable(payment, flags);
    }
}
