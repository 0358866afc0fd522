package com.melrebex.sdk.core.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrimex.telenormywallet.Parcelable2;

/**
 * A parcelable identity holding an authentication type and its string values.
 */
public final class Identity extends Parcelable2<Identity> implements Parcelable {
    /**
     * Constructor for {@code Identity}.
     */
    public Identity() {
    }


    @Override
    public String toString() {
        // Shows only the identifier; null when no identifier is set.
        return this.getIdentifier();
    }

    // Parcelable interface boilerplate

    public int describeContents() {
        return 1;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The auth type is written as its ordinal, so reordering Authentication.AuthType constants
        // changes how stored parcels decode.
        out.writeInt(this.getAuthType().ordinal());
        out.writeString(this.getName());
        out.writeString(this.getIdentifier());
        out.writeString(this.getValue());
    }

    public static final Creator<Identity> CREATOR = new Creator() {
        public Identity create(Parcel in) {
            return new Identity(in);
        }

        public Identity[] createArray(int size) {
            return new Identity[size];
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

    public Identity(Parcel in) {
        // Reads five strings after the ordinal while writeToParcel writes three; the read order
        // here must match the write order.
        this.setAuthType(Authentication.AuthType.valuesCopy()[in.readInt()]);
        this.setName(in.readString());
        this.setIdentifier(in.readString());
        this.setValue(in.readString());
        this.setDescription(in.readString());
    }

}
