/*
 * Validity periods a vignette type can carry: three countrywide spans of ten days, thirty days and
 * one year, then yearly periods each named after a county.
 */
package com.melrebex.sdk.plugin.nmfr;

public enum VignetteValidityPeriod {

	/** 10 days */
	COUNTRY_10_DAYS,

	/** 30 days */
	COUNTRY_30_DAYS,

	/** one year - whole country */
	COUNTRY_YEARLY,

	COUNTY_BACS_YEARLY,

	COUNTY_BARANYA_YEARLY,

	COUNTY_BORSOD_YEARLY,

	COUNTY_CSONGRAD_YEARLY,

	COUNTY_FEJER_YEARLY,

	COUNTY_GYOR_YEARLY,

	COUNTY_HAJDU_YEARLY,

	COUNTY_HEVES_YEARLY,

	COUNTY_KOMAROM_YEARLY,

	COUNTY_PEST_YEARLY,

	COUNTY_SOMOGY_YEARLY,

	COUNTY_SZABOLCS_YEARLY,

	COUNTY_TOLNA_YEARLY,

	COUNTY_VAS_YEARLY,

	COUNTY_VESZPREM_YEARLY,

	COUNTY_ZALA_YEARLY

}
