package com.melrebex.sdk.plugin.nmfr;

/**
 * Vehicle categories that a VignetteType can be priced for.
 */
public enum VignetteCategory {

	/** motorcycle */
	MOTORCYCLE,

	/** car */
	CAR,

	/** bus */
	BUS,

	/** truck */
	TRUCK,

	/** trailer */
	TRAILER

}
