/*
 * Immutable pairing of a numeric code, handed to the BaseCode superclass, with a ZoneInfo body. It
 * is built through a fluent Builder whose static getters feed the constructor.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;


public class Envelope extends BaseCode {

	public final ZoneInfo body;

	/**
	 * Builder fields that were never set arrive as 0 and null.
	 */
	public Envelope(Builder builder) {
		super(Builder.getCode(builder));
		body = Builder.getBody(builder);
	}

	public static final class Builder {

		public int code;

		public ZoneInfo body;

		public static int getCode(Builder builder) {
			return builder.code;
		}

		public static ZoneInfo getBody(Builder builder) {
			return builder.body;
		}

		public Builder setCode(int code) {
			this.code = code;
			return this;
		}

		public Builder setBody(ZoneInfo body) {
			this.body = body;
			return this;
		}

		public Envelope build() {
			return new Envelope(this);
		}
	}
}
