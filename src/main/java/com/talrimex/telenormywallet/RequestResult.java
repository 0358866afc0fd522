/*
 * Parcelable pair of a result code and an optional Intent, so a request's outcome can be sent
 * between components. writeToParcel and the Parcel constructor must read and write in the same
 * order: the int code, a presence flag, then the Intent if there is one.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint({"BanParcelableUsage"})
public final class RequestResult implements Parcelable {
    @NonNull
    public static String resultCodeToString(int resultCode) {
        // 0 and -1 are the standard Activity cancel and OK codes. Any other value, for example 1,
        // is printed as its number, "1".
        switch(resultCode) {
            case 0:
                return "RESULT_CANCELED";
            case -1:
                return "RESULT_OK";
            default:
                return String.valueOf(resultCode);
        }
    }
    public RequestResult(int resultCode, @Nullable Intent resultData) {
        this.resultCode = resultCode;
        this.data = resultData;
    }
    @Nullable
    public Intent getData() {
        return this.data;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    @NonNull
    public static final Parcelable.Creator<RequestResult> CREATOR = new Parcelable.Creator<RequestResult>() {
        @Override
        public RequestResult createFromParcel(@NonNull Parcel parcel) {
            return new RequestResult(parcel);
        }

        @Override
        public RequestResult[] newArray(int total) {
            return new RequestResult[total];
        }
    };
    @Nullable
    public final Intent data;
    public final int resultCode;

    @Override
    public int describeContents() {
        // No file descriptors are reported as part of the contents.
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ActivityResult{" +
                "resultCode=" + RequestResult.this.resultCodeToString(this.resultCode) +
                ", data=" + this.data +
                '}';
    }
    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.resultCode);
        // The flag is 1 when an Intent follows and 0 when data is null, so the reader knows
        // whether to read one.
        out.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(out, flags);
        }
    }
    public RequestResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // Reads in the same order as writeToParcel. Any change in field order would misalign every
        // later read from the parcel.
        this.data = parcel.readInt() == 0 ? null : android.content.Intent.CREATOR.createFromParcel(parcel);
    }
}
