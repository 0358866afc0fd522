/*
 * Converts RequiredIdentifier values to and from JSON objects with three string members:
 * identifierId, identifierName and identifierValue. The nested adapter's read walks the object's
 * members, passes each known one to a builder, and builds the value once the object closes. Its
 * write emits the three members in a fixed order. Both directions share one String adapter, taken
 * from the supplied Gson instance only when it is first needed.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_RequiredIdentifier extends $AutoValue_RequiredIdentifier {

	public AutoValue_RequiredIdentifier(
		@Nullable final String identifierId,
		@Nullable final String identifierName,
		@Nullable final String identifierValue) {
		super(identifierId, identifierName, identifierValue);
	}

	public static final class RequiredIdentifierTypeAdapter extends TypeAdapter<RequiredIdentifier> {
		public final Gson gson;
		/**
		 * All three fields use this adapter in both read and write. It stays null until a non-null
		 * value first needs it. Being volatile, a stored adapter is visible to other threads. Two
		 * threads racing on the first use may each look it up and store one.
		 */
		public volatile TypeAdapter<String> stringAdapter;

		public RequiredIdentifierTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public RequiredIdentifier read(JsonReader in) throws IOException {
			// A bare JSON null yields a null RequiredIdentifier, not an empty one. nextNull
			// consumes the token so the reader stays in step with the stream.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			in.beginObject();
			RequiredIdentifier.RequiredIdentifierBuilder builder = RequiredIdentifier.builder();
			while (in.hasNext()) {
				String _name = in.nextName();
				// Null members are consumed and skipped, so their setter is never called. For
				// example, {"identifierId":"A1","identifierName":null} only calls
				// setIdentifierId("A1").
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				switch (_name) {
					case "identifierId":
						// The volatile field is read once into a local. If it is still null, the
						// adapter is fetched and stored in both the local and the field for later
						// use.
						TypeAdapter<String> string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setIdentifierId(string_adapter.read(in));
						break;
					case "identifierName":
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setIdentifierName(string_adapter.read(in));
						break;
					case "identifierValue":
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setIdentifierValue(string_adapter.read(in));
						break;
					// Unknown keys are skipped along with their whole value, nested objects
					// included, so extra members don't break parsing. A repeated known key calls
					// its setter again.
					default:
						in.skipValue();
						break;
				}
			}
			in.endObject();
			return builder.build();
		}

		@Override
		public void write(JsonWriter out, RequiredIdentifier value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			// Every member name is written even when its value is null. Whether the name and null
			// reach the output depends on the writer's serializeNulls setting.
			out.name("identifierId");
			if (value.identifierId() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter = stringAdapter;
				if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
				string_adapter.write(out, value.identifierId());
			}
			out.name("identifierName");
			if (value.identifierName() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter1 = stringAdapter;
				if (string_adapter1 == null) stringAdapter = string_adapter1 = gson.getAdapter(String.class);
				string_adapter1.write(out, value.identifierName());
			}
			out.name("identifierValue");
			if (value.identifierValue() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter2 = stringAdapter;
				if (string_adapter2 == null) stringAdapter = string_adapter2 = gson.getAdapter(String.class);
				string_adapter2.write(out, value.identifierValue());
			}
			out.endObject();
		}

		@Override
		public String toString() {
			return "TypeAdapter(" + "RequiredIdentifier" + ")";
		}
	}
}
