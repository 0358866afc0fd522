/*
 * Immutable batch of ZoneInfo items tagged with an integer that is passed to BaseCode, built via a
 * fluent Builder. The constructor copies the builder's list into an unmodifiable list, so later
 * edits to the builder or to its list do not reach the batch.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemBatch extends BaseCode {

	public final List<ZoneInfo> items;

	public ItemBatch(Builder b) {
		super(Builder.getVersion(b));
		// When the inherited code is 0, the item list is passed to MelrebexUtils.checkNotNull. For
		// other codes a null list is accepted and items stays null.
		if (code == 0) {
			List<ZoneInfo> items = Builder.getItems(b);
			MelrebexUtils.checkNotNull(items);
		}
		this.items = Builder.getItems(b) == null ? null
			: Collections
				.unmodifiableList(new ArrayList<ZoneInfo>(Builder.getItems(b)));
	}

	public static final class Builder {

		public int version;

		public List<ZoneInfo> items;

		public static int getVersion(Builder builder) {
			return builder.version;
		}

		public static List getItems(Builder builder) {
			return builder.items;
		}

		public Builder setVersion(int version) {
			this.version = version;
			return this;
		}

		public Builder setItems(List<ZoneInfo> items) {
			this.items = items;
			return this;
		}

		public ItemBatch build() {
			return new ItemBatch(this);
		}
	}
}
