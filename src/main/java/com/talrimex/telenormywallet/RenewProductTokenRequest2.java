/*
 * Value type for a token renewal request, with final fields for client ID, purchased product and
 * an optional language. Its builder rejects a null clientId or product as soon as it is set, and
 * at build time it reports every required property still missing. Equality compares against any
 * RenewProductTokenRequest through its getters, so other subclasses with matching values compare
 * equal.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RenewProductTokenRequest2 extends RenewProductTokenRequest {
	public final String clientId;
	public final PurchasedProduct product;
	public final String language;

	/**
	 * Null clientId or product are rejected only by the Builder, not here.
	 */
	public RenewProductTokenRequest2(String clientId, PurchasedProduct product, @Nullable String language) {
		this.clientId = clientId;
		this.product = product;
		this.language = language;
	}

	@Override
	@NonNull
	public String getClientId() {
		return clientId;
	}

	@Override
	@Nullable
	public String getLanguage() {
		return language;
	}

	@Override
	@NonNull
	public PurchasedProduct getProduct() {
		return product;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof RenewProductTokenRequest) {
			RenewProductTokenRequest that = (RenewProductTokenRequest) obj;
			return (this.clientId.equals(that.getClientId()))
					&& (this.product.equals(that.getProduct()))
					&& ((this.language == null) ? (that.getLanguage() == null) : this.language.equals(that.getLanguage()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each field is mixed in by multiplying by 1000003 and XORing its hash; a null language
		// contributes 0.
		int h = 1;
		h *= 1000003;
		h ^= clientId.hashCode();
		h *= 1000003;
		h ^= product.hashCode();
		h *= 1000003;
		h ^= (language == null) ? 0 : language.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "RenewProductTokenRequest{"
				+ "clientId=" + clientId + ", "
				+ "product=" + product + ", "
				+ "language=" + language
				+ "}";
	}

	public static final class Builder extends Builder2 {
		public String clientId;
		public PurchasedProduct product;
		public String language;

		@Override
		public Builder2 setClientId(String clientId) {
			// Fails fast on null.
			if (clientId == null) {
				throw new NullPointerException("Null clientId");
			}
			this.clientId = clientId;
			return this;
		}

		@Override
		public Builder2 setProduct(PurchasedProduct product) {
			if (product == null) {
				throw new NullPointerException("Null product");
			}
			this.product = product;
			return this;
		}

		@Override
		public Builder2 setLanguage(@Nullable String language) {
			this.language = language;
			return this;
		}

		@Override
		public RenewProductTokenRequest build() {
			// Collects the names of all unset required properties; if neither is set, the message
			// is "Missing required properties: clientId product".
			String missing = "";
			if (this.clientId == null) {
				missing += " clientId";
			}
			if (this.product == null) {
				missing += " product";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new RenewProductTokenRequest2(clientId, product, language);
		}
	}
}
