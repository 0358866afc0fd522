/*
 * Immutable pair of a label string and a value string, built through a fluent Builder.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.MelrebexUtils;

public class LabeledValue {

	public final String label;

	public final String value;

	public LabeledValue(Builder builder) {
		// Both strings go through MelrebexUtils.checkNotNull and the returned value is stored. So
		// the builder should have both set before build is called.
		label = MelrebexUtils.checkNotNull(Builder.getLabel(builder));
		value = MelrebexUtils.checkNotNull(Builder.getValue(builder));
	}

	public static final class Builder {
		
		public String label;

		public String value;

		public static String getLabel(Builder builder) {
			return builder.label;
		}

		public static String getValue(Builder builder) {
			return builder.value;
		}

		public Builder setLabel(String label) {
			this.label = label;
			return this;
		}

		public LabeledValue build() {
			return new LabeledValue(this);
		}

		public Builder setValue(String value) {
			this.value = value;
			return this;
		}
	}
}
