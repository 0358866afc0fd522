/*
 * Parcelable card-info record that adds a masked card number to the CardInfoBuilder fields. It
 * writes all of them to a Parcel, and restores them from one, in a single fixed order.
 */
package com.melrebex.sdk.core.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrimex.telenormywallet.CardInfoBuilder;

public final class MaskedAccount extends CardInfoBuilder<MaskedAccount> implements Parcelable {

	public String maskedNumber;

	public MaskedAccount() {
	}

	public MaskedAccount setMaskedNumber(String maskedNumber) {
		this.maskedNumber = maskedNumber;
		return this;
	}

	public String getMaskedNumber() {
		return maskedNumber;
	}

	@Override
	public String toString() {
		// For maskedNumber 1234 and user id u1 this gives xxxx-1234 u1.
		return "xxxx-" + maskedNumber + " " + getUserId();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(maskedNumber);
		dest.writeInt(getCardType());
		dest.writeInt(getMaxLength());
		// The auth type travels as its ordinal, so the parcel reads back correctly only when both
		// sides share the same AuthType constant order. getAuthType must be non-null here.
		dest.writeInt(getAuthType().ordinal());
		dest.writeString(getAppId());
		dest.writeString(getUserId());
		dest.writeString(getSessionToken());
	}

	public static final Creator<MaskedAccount> CREATOR = new Creator<MaskedAccount>() {
		public MaskedAccount createFromParcel(Parcel in) {
			return new MaskedAccount(in);
		}

		public MaskedAccount[] newArray(int size) {
			return new MaskedAccount[size];
		}
	};

	public MaskedAccount(Parcel in) {
		// Reads in exactly the order writeToParcel writes. Changing one side without the other
		// shifts every later field.
		maskedNumber = in.readString();
		setCardType(in.readInt());
		setMaxLength(in.readInt());
		setAuthType(RequestBuilder.AuthType.values()[in.readInt()]);
		setAppId(in.readString());
		setUserId(in.readString());
		setSessionToken(in.readString());
	}
}
