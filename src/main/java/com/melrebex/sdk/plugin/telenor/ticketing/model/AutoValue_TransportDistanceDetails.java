/*
 * Converts TransportDistanceDetails values to and from JSON objects. Each value holds six strings
 * for departure and arrival stations and a transport line, plus a combined Boolean. The nested
 * adapter's read feeds each recognised member to a builder and builds after the closing brace. Its
 * write emits all seven members in one fixed order, whatever order they were read in. Two volatile
 * fields cache the Gson adapters: one String adapter shared by the six text fields and one Boolean
 * adapter. Each is fetched only when a field of its type first carries a value.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_TransportDistanceDetails extends $AutoValue_TransportDistanceDetails {

	public AutoValue_TransportDistanceDetails(
		@Nullable final String arrivalStationName,
		@Nullable final String arrivalTransportStationId,
		@Nullable final Boolean combined,
		@Nullable final String departureStationName,
		@Nullable final String departureTransportStationId,
		@Nullable final String transportLineId,
		@Nullable final String transportLineName) {
		super(arrivalStationName, arrivalTransportStationId, combined, departureStationName, departureTransportStationId, transportLineId, transportLineName);
	}

	public static final class TransportDistanceDetailsTypeAdapter extends TypeAdapter<TransportDistanceDetails> {
		public final Gson gson;
		/**
		 * Shared by six fields in both directions. The first non-null string read or written fills
		 * it, and every later one reuses it.
		 */
		public volatile TypeAdapter<String> stringAdapter;
		public volatile TypeAdapter<Boolean> booleanAdapter;

		public TransportDistanceDetailsTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public TransportDistanceDetails read(JsonReader in) throws IOException {
			// A top-level JSON null becomes a null result rather than an object with all fields
			// unset.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			in.beginObject();
			TransportDistanceDetails.TransportDistanceDetailsBuilder builder = TransportDistanceDetails.builder();
			while (in.hasNext()) {
				String _name = in.nextName();
				// Checked before the switch so that no field adapter ever sees a null token. Such
				// members keep whatever the builder already holds.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				switch (_name) {
					case "arrivalStationName":
						// The volatile field is read once into a local. If it is still null, the
						// adapter is fetched and stored in both the local and the field for later
						// members and calls.
						TypeAdapter<String> string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setArrivalStationName(string_adapter.read(in));
						break;
					case "arrivalTransportStationId":
						// This reuses the string_adapter local declared in the first case, because
						// switch cases share one scope. It is reloaded from the field because this
						// case may run when arrivalStationName never appeared.
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setArrivalTransportStationId(string_adapter.read(in));
						break;
					case "combined":
						// combined has its own Boolean adapter field, because one cached adapter
						// cannot serve both String and Boolean members.
						TypeAdapter<Boolean> boolean__adapter = booleanAdapter;
						if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
						builder.setCombined(boolean__adapter.read(in));
						break;
					case "departureStationName":
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setDepartureStationName(string_adapter.read(in));
						break;
					case "departureTransportStationId":
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setDepartureTransportStationId(string_adapter.read(in));
						break;
					case "transportLineId":
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setTransportLineId(string_adapter.read(in));
						break;
					case "transportLineName":
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setTransportLineName(string_adapter.read(in));
						break;
					default:
						// Unknown keys are skipped together with their values, so extra members in
						// the input are ignored.
						in.skipValue();
						break;
				}
			}
			// endObject succeeds only if every member has been consumed, which the null branch,
			// the adapters and skipValue each do for their key.
			in.endObject();
			return builder.build();
		}

		@Override
		public void write(JsonWriter out, TransportDistanceDetails value) throws IOException {
			// A null TransportDistanceDetails is written as a JSON null, with no enclosing object.
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			out.name("arrivalStationName");
			// A null field still gets its name followed by nullValue. With nulls serialized, the
			// output therefore always carries the same seven keys in the same order.
			if (value.arrivalStationName() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter = stringAdapter;
				if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
				string_adapter.write(out, value.arrivalStationName());
			}
			out.name("arrivalTransportStationId");
			if (value.arrivalTransportStationId() == null) {
				out.nullValue();
			} else {
				// The numbered locals are only separate names. Each of them reads and fills the
				// one shared stringAdapter field.
				TypeAdapter<String> string_adapter1 = stringAdapter;
				if (string_adapter1 == null) stringAdapter = string_adapter1 = gson.getAdapter(String.class);
				string_adapter1.write(out, value.arrivalTransportStationId());
			}
			out.name("combined");
			if (value.combined() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Boolean> boolean__adapter = booleanAdapter;
				if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
				boolean__adapter.write(out, value.combined());
			}
			out.name("departureStationName");
			if (value.departureStationName() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter2 = stringAdapter;
				if (string_adapter2 == null) stringAdapter = string_adapter2 = gson.getAdapter(String.class);
				string_adapter2.write(out, value.departureStationName());
			}
			out.name("departureTransportStationId");
			if (value.departureTransportStationId() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter3 = stringAdapter;
				if (string_adapter3 == null) stringAdapter = string_adapter3 = gson.getAdapter(String.class);
				string_adapter3.write(out, value.departureTransportStationId());
			}
			out.name("transportLineId");
			if (value.transportLineId() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter4 = stringAdapter;
				if (string_adapter4 == null) stringAdapter = string_adapter4 = gson.getAdapter(String.class);
				string_adapter4.write(out, value.transportLineId());
			}
			out.name("transportLineName");
			if (value.transportLineName() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter5 = stringAdapter;
				if (string_adapter5 == null) stringAdapter = string_adapter5 = gson.getAdapter(String.class);
				string_adapter5.write(out, value.transportLineName());
			}
			out.endObject();
		}

		@Override
		public String toString() {
			// Names the handled type for debugging output.
			return "TypeAdapter(" + "TransportDistanceDetails" + ")";
		}
	}
}
