/*
 * Immutable vehicle identity made of a country code and a licence plate, built only through the
 * nested Builder, whose build() hands itself to the private constructor.
 */
package com.melrebex.sdk.plugin.nmfr;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;

public class Vehicle implements Serializable {

	private static final long serialVersionUID = 1L;

	public final String mCountryCode;
	public final String mLicensePlate;

	/**
	 * Null checking happens only here, through MelrebexUtils.requireNonNull; the builder setters
	 * accept any value, including null.
	 */
	private Vehicle(Builder builder) {
		mCountryCode = MelrebexUtils.requireNonNull(builder.countryCode);
		mLicensePlate = MelrebexUtils.requireNonNull(builder.licensePlate);
	}

	public static final class Builder {

		private String countryCode;
		private String licensePlate;

		public Vehicle build() {
			return new Vehicle(this);
		}

		public Builder countryCode(String code) {
			this.countryCode = code;
			return this;
		}

		public Builder licensePlate(String plate) {
			this.licensePlate = plate;
			return this;
		}

	}

}
