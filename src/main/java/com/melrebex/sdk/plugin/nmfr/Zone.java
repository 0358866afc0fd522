/*
 * Immutable zone record holding a code, name, tariff, minimum length and cost, city, a
 * fixed-ticket flag, a maximum quantity and a string map of extra parameters. Only the code is
 * checked; every other field may be left unset and stays null, or false for the flag. build()
 * hands the builder to the private constructor, which checks the code and copies the parameter
 * map.
 */
package com.melrebex.sdk.plugin.nmfr;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Zone implements Serializable {

	private static final long serialVersionUID = 1L;

	public final String mCode;

	public final String mName;

	public final BigDecimal mTariff;

	/**
	 * Integer rather than int, so null stands for a minimum length that was never set.
	 */
	public final Integer mMinimumLength;

	public final BigDecimal mMinimumCost;

	public final String mCity;

	public final boolean mIsFixTicketZone;
	public final Integer mMaxQuantity;
	public final Map<String, String> mParameters;

	private Zone(Builder builder) {
		mCode = MelrebexUtils.requireNotEmpty(builder.code);
		mName = builder.name;
		mTariff = builder.tariff;
		mMinimumLength = builder.minimumLength;
		mMinimumCost = builder.minimumCost;
		mCity = builder.city;
		mIsFixTicketZone = builder.fixTicketZone;
		mMaxQuantity = builder.maxQuantity;
		// A null map stays null rather than becoming empty, so readers must check mParameters for
		// null; otherwise a new HashMap is taken, and later puts into the map given to
		// parameters() do not show up in this Zone.
		mParameters = builder.parameters == null ? null : new HashMap<>(builder.parameters);
	}

	public static final class Builder {

		private String code;
		private String name;
		private BigDecimal tariff;
		private Integer minimumLength;
		private BigDecimal minimumCost;
		private String city;
		/**
		 * A primitive, so an unset flag reads as false, unlike the Integer and BigDecimal fields,
		 * which read as null.
		 */
		private boolean fixTicketZone;
		private Integer maxQuantity;
		private Map<String, String> parameters;

		public Zone build() {
			return new Zone(this);
		}

		public Builder city(String city) {
			this.city = city;
			return this;
		}

		public Builder code(String code) {
			this.code = code;
			return this;
		}

		public Builder fixTicketZone(boolean fixTicketZone) {
			this.fixTicketZone = fixTicketZone;
			return this;
		}

		public Builder maxQuantity(Integer maxQuantity) {
			this.maxQuantity = maxQuantity;
			return this;
		}

		public Builder minimumCost(BigDecimal minimumCost) {
			this.minimumCost = minimumCost;
			return this;
		}

		public Builder minimumLength(Integer minimumLength) {
			this.minimumLength = minimumLength;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder parameters(Map<String, String> parameters) {
			this.parameters = parameters;
			return this;
		}

		public Builder tariff(BigDecimal tariff) {
			this.tariff = tariff;
			return this;
		}

	}

}
