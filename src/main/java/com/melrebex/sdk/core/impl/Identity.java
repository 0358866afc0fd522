package com.melrebex.sdk.core.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable identity holding an authentication type and its string values.
 */
public final class Identity extends RequestBuilder<Identity> implements Parcelable {
    /**
     * Constructor for {@code Identity}.
     */
    public Identity() {
    }


    @Override
    public String toString() {
        // Shows only the identifier; null when no identifier is set.
        return this.getOtpCode();
    }

    // Parcelable interface boilerplate

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The auth type is written as its ordinal, so reordering RequestBuilder.AuthType constants
        // changes how stored parcels decode.
        out.writeInt(this.getAuthType().ordinal());
        out.writeString(this.getUserId());
        out.writeString(this.getOtpCode());
        out.writeString(this.getAppId());
        out.writeString(this.getSessionToken());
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
        // The read order here must match the write order.
        this.setAuthType(RequestBuilder.AuthType.valuesCopy()[in.readInt()]);
        this.setUserId(in.readString());
        this.setOtpCode(in.readString());
        this.setAppId(in.readString());
        this.setSessionToken(in.readString());
    }

}
