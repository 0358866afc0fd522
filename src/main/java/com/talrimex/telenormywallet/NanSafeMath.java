/*
 * Computes maximum and minimum for doubles and floats while skipping NaN arguments instead of
 * propagating them. The three-argument forms chain the pair form, and the array forms fold it left
 * from the first element. A NaN result appears only when every input is NaN.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.lang3.Validate;

public class NanSafeMath {

	public static double nanSafeMax(double a, double b) {
		// Math.max alone would return NaN here. For example, nanSafeMax(NaN, 2.0) returns 2.0, and
		// nanSafeMax(NaN, NaN) returns NaN through the first branch.
		if (Double.isNaN(a))
			return b;
		else if (Double.isNaN(b))
			return a;
		else
			return Math.max(a, b);
	}

	public static double nanSafeMax3(double a, double b, double c) {
		return nanSafeMax(nanSafeMax(a, b), c);
	}

	public static double nanSafeMaxArray(double... values) {
		// A null or empty array fails through Validate instead of being indexed.
		Validate.isTrue(values != null, "The Array must not be null");
		// A failed Validate.isTrue throws IllegalArgumentException with the given message.
		Validate.isTrue(values.length != 0, "Array cannot be empty.");
		double max = values[0];

		for (int i = 1; i < values.length; ++i) {
			// Example: for {NaN, 3, 1}, max starts at NaN, nanSafeMax(3, NaN) gives 3, and
			// nanSafeMax(1, 3) keeps 3.
			max = nanSafeMax(values[i], max);
		}

		return max;
	}

	public static float nanSafeMaxFloat(float a, float b) {
		if (Float.isNaN(a))
			return b;
		else if (Float.isNaN(b))
			return a;
		else
			return Math.max(a, b);
	}

	public static float nanSafeMaxFloat3(float a, float b, float c) {
		return nanSafeMaxFloat(nanSafeMaxFloat(a, b), c);
	}

	public static float nanSafeMaxFloatArray(float... values) {
		Validate.isTrue(values != null, "The Array must not be null");
		Validate.isTrue(values.length != 0, "Array cannot be empty.");
		float max = values[0];

		for (int i = 1; i < values.length; ++i) {
			// Same fold as the double version. A leading NaN is replaced by the first non-NaN
			// element.
			max = nanSafeMaxFloat(values[i], max);
		}

		return max;
	}

	/**
	 * Mirrors nanSafeMax, but Math.min picks the smaller value once neither side is NaN.
	 */
	public static double nanSafeMin(double a, double b) {
		if (Double.isNaN(a))
			return b;
		else if (Double.isNaN(b))
			return a;
		else
			return Math.min(a, b);
	}

	public static double nanSafeMin3(double a, double b, double c) {
		return nanSafeMin(nanSafeMin(a, b), c);
	}

	public static double nanSafeMinArray(double... values) {
		Validate.isTrue(values != null, "The Array must not be null");
		Validate.isTrue(values.length != 0, "Array cannot be empty.");
		double min = values[0];

		for (int i = 1; i < values.length; ++i) {
			min = nanSafeMin(values[i], min);
		}

		return min;
	}

	public static float nanSafeMinFloat(float a, float b) {
		if (Float.isNaN(a))
			return b;
		else if (Float.isNaN(b))
			return a;
		else
			return Math.min(a, b);
	}

	public static float nanSafeMinFloat3(float a, float b, float c) {
		return nanSafeMinFloat(nanSafeMinFloat(a, b), c);
	}

	public static float nanSafeMinFloatArray(float... values) {
		Validate.isTrue(values != null, "The Array must not be null");
		Validate.isTrue(values.length != 0, "Array cannot be empty.");
		float min = values[0];

		for (int i = 1; i < values.length; ++i) {
			min = nanSafeMinFloat(values[i], min);
		}

		return min;
	}
}
