/*
 * Holds an immutable, serializable country and registration number pair, both normalized by
 * MelrebexUtils.normalize at construction. Equality and the hash use only the two normalized
 * fields, so plates built from different raw strings are equal when their normalized forms match.
 */
package com.melrebex.app.vehicle;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;

public class LicensePlate implements Serializable {

	private static final long serialVersionUID = 1L;

	public final String mCountry;
	public final String mRegNumber;

	/**
	 * Both fields pass through MelrebexUtils.normalize, so stored values may differ from what the
	 * caller passed in.
	 */
	public LicensePlate(String country, String regNumber) {
		mCountry = MelrebexUtils.normalize(country);
		mRegNumber = MelrebexUtils.normalize(regNumber);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LicensePlate that = (LicensePlate) o;

		if (!mCountry.equals(that.mCountry)) return false;
		return mRegNumber.equals(that.mRegNumber);

	}

	@Override
	public int hashCode() {
		// Combines the two field hashes with the multiplier 31, using the same fields as equals so
		// that equal plates hash alike.
		int result = mCountry.hashCode();
		result = 31 * result + mRegNumber.hashCode();
		return result;
	}
}
