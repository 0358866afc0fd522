/*
 * Immutable snapshot of registration progress (a state, an app id and a correlation id) serialized
 * as a ProfileProto.Profile whose Endpoint holds them as phase, address and name. The constructor
 * admits only the six persistable states and requires an app id in every one of them except
 * STATE_NULL. fromProtoState and toProtoState map enum and phase one to one, and read and write
 * wrap the proto conversion around a stream.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.engine.login.Registration;
import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RegContext {
	public final Registration.State mRegState;
	public final String mAppId;
	public final String mCorrelationId;

	private RegContext(RegContextBuilder builder) {
		// A null state is rejected with this message before the other checks run.
		this.mRegState = MelrebexUtils.notNull(builder.state, "The validated object is null");
		this.mAppId = builder.appId;
		this.mCorrelationId = builder.correlationId;

		// The outer switch lists the persistable states, and any other constant throws. In the
		// inner switch, STATE_NULL alone may lack an app id; STATE_REGISTERED with a null appId,
		// for example, fails in notNull. The correlation id may be null in any state.
		switch (mRegState) {
		case STATE_NULL:
		case STATE_REGISTERED:
		case STATE_ACTIVATED:
		case STATE_HAVE_KEY:
		case STATE_NO_KEY:
		case STATE_FINISHED:
			switch (mRegState) {
			case STATE_NULL:
				break;
			default:
				MelrebexUtils.notNull(mAppId, "AppId must be non-null in state " + mRegState);
			}
			break;
		default:
			throw new IllegalArgumentException("Transient state is illegal in context: " + mRegState);
		}
	}

	private static Registration.State fromProtoState(ProfileProto.Profile.Phase regState) {
		switch (regState) {
		case NULL:
			return Registration.State.STATE_NULL;
		case REGISTERED:
			return Registration.State.STATE_REGISTERED;
		case ACTIVATED:
			return Registration.State.STATE_ACTIVATED;
		case HAVE_KEY:
			return Registration.State.STATE_HAVE_KEY;
		case NO_KEY:
			return Registration.State.STATE_NO_KEY;
		case FINISHED:
			return Registration.State.STATE_FINISHED;
		default:
			throw new IllegalArgumentException("Unknown regState " + regState);
		}
	}

	private static ProfileProto.Profile.Phase toProtoState(Registration.State regState) {
		switch (regState) {
		case STATE_NULL:
			return ProfileProto.Profile.Phase.NULL;
		case STATE_REGISTERED:
			return ProfileProto.Profile.Phase.REGISTERED;
		case STATE_ACTIVATED:
			return ProfileProto.Profile.Phase.ACTIVATED;
		case STATE_HAVE_KEY:
			return ProfileProto.Profile.Phase.HAVE_KEY;
		case STATE_NO_KEY:
			return ProfileProto.Profile.Phase.NO_KEY;
		case STATE_FINISHED:
			return ProfileProto.Profile.Phase.FINISHED;
		default:
			throw new IllegalArgumentException("Unknown regState " + regState);
		}
	}

	public static RegContext fromProto(ProfileProto.Profile profile) throws IOException {
		ProfileProto.Profile.Endpoint endpoint = profile.getValue();
		// An absent address or name becomes a null field. The phase has to be present and one of
		// the six mapped values, because fromProtoState rejects anything else.
		return new RegContextBuilder().setState(fromProtoState(endpoint.hasPhase() ? endpoint.getPhase() : null))
				.setAppId(endpoint.hasAddress() ? endpoint.getAddress() : null)
				.setCorrelationId(endpoint.hasName() ? endpoint.getName() : null).build();
	}

	public static ProfileProto.Profile toProto(RegContext ctx) throws IOException {
		ProfileProto.Profile.Endpoint.EndpointBuilder endpointBuilder = ProfileProto.Profile.Endpoint.newBuilder();
		endpointBuilder.setPhase(toProtoState(ctx.mRegState));

		// Null ids are left unset, so the has checks in fromProto read them back as null and the
		// round trip keeps them null.
		if (ctx.mAppId != null) {
			endpointBuilder.setAddress(ctx.mAppId);
		} // else do not write default value

		if (ctx.mCorrelationId != null) {
			endpointBuilder.setName(ctx.mCorrelationId);
		} // else do not write default value

		return ProfileProto.Profile.newBuilder().setValue(endpointBuilder.build()).build();
	}

	public static RegContext read(InputStream is) throws IOException {
		return fromProto(ProfileProto.Profile.newBuilder().mergeFrom(is).build());
	}

	public void write(OutputStream os) throws IOException {
		toProto(this).writeTo(os);
	}

	@Override
	public String toString() {
		return "RegContext [mRegState=" + mRegState + ", mAppId=" + mAppId + ", mCorrelationId=" + mCorrelationId + "]";
	}

	public static class RegContextBuilder {

		private Registration.State state;
		private String appId;

		private String correlationId;

		public RegContextBuilder setState(Registration.State regState) {
			this.state = regState;
			return this;
		}

		public RegContextBuilder setAppId(String appId) {
			this.appId = appId;
			return this;
		}

		public RegContextBuilder setCorrelationId(String correlationId) {
			this.correlationId = correlationId;
			return this;
		}

		public RegContext build() {
			return new RegContext(this);
		}


		/**
		 * Lets a caller change one field of an existing context and build a new one, which the
		 * constructor validates again.
		 */
		public RegContextBuilder copyFrom(RegContext regContext) {
			this.state = regContext.mRegState;
			this.appId = regContext.mAppId;
			this.correlationId = regContext.mCorrelationId;
			return this;
		}

	}
}
