/*
 * Immutable holder for a single flag, persisted as a ProfileProto.Settings2 message whose nested
 * Flag carries it. read parses the whole stream with mergeFrom and write emits the message; a Flag
 * without a value reads back as false.
 */
package com.melrebex.sdk.core.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MsgIdPushState {

	public final boolean enabled;

	private MsgIdPushState(Builder builder) {
		this.enabled = builder.enabled;
	}

	private static ProfileProto.Settings2 toProto(MsgIdPushState state) throws IOException {
		ProfileProto.Settings2.Flag.FlagBuilder value = ProfileProto.Settings2.Flag.newBuilder();
		value.setValue(state.enabled);
		return ProfileProto.Settings2.newBuilder().setValue(value.build()).build();
	}

	private static MsgIdPushState fromProto(ProfileProto.Settings2 proto) throws IOException {
		ProfileProto.Settings2.Flag item = proto.getValue();
		boolean en = item.hasValue() ? item.getValue() : false;
		return new Builder().setEnabled(en).build();
	}

	public static MsgIdPushState read(InputStream is) throws IOException {
		return fromProto(ProfileProto.Settings2.newBuilder().mergeFrom(is).build());
	}

	public void write(OutputStream os) throws IOException {
		toProto(this).writeTo(os);
	}

	public static class Builder {

		/**
		 * Defaults to false, so a builder that is never set builds a disabled state.
		 */
		private boolean enabled;

		public Builder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public MsgIdPushState build() {
			return new MsgIdPushState(this);
		}

	}

}
