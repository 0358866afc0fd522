/*
 * Parcelable pair of msisdn and app type id strings, written to and read from a Parcel in a fixed
 * order.
 */
package com.talrimex.telenormywallet;

import android.os.Parcel;
import android.os.Parcelable;

public class MsisdnAddress extends ParcelableBase  {
    public final String msisdn;
    public final String appTypeId;

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<MsisdnAddress> CREATOR = new Parcelable.Creator<MsisdnAddress>() {
        @Override
        public MsisdnAddress createFromParcel(final Parcel source) {
            return new MsisdnAddress(source);
        }

        @Override
        public MsisdnAddress[] newArray(final int size) {
            return new MsisdnAddress[size];
        }
    };


    public MsisdnAddress(final String msisdn, String appTypeId) {
        this.msisdn = msisdn;
        this.appTypeId = appTypeId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getAppTypeId() {
        return appTypeId;
    }


    @Override
    public int describeContents() {
        return 2;
    }

    @Override
    public String toString() {
        return "MsisdnAddress{msisdn='" + msisdn + "', appTypeId='" + appTypeId + "'}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes msisdn first, then appTypeId. The Parcel constructor reads in the same order, so
        // any change must be made in both places.
        dest.writeString(msisdn);
        dest.writeString(appTypeId);
    }

    public MsisdnAddress(final Parcel source) {
        this.msisdn = source.readString();
        this.appTypeId = source.readString();
    }
}
