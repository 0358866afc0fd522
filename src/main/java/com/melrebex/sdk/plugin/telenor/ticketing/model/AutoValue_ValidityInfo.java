/*
 * Converts ValidityInfo values to and from JSON objects. Each value has fourteen nullable members
 * mixing Boolean flags, Integer counts, strings, a Date and the types FixType, ValidityEndType and
 * ValidityStartType. The nested adapter's read takes the object member by member, sends each known
 * key to its builder setter, skips the rest, then builds. Its write emits all fourteen members in
 * a fixed order with explicit nulls. Seven volatile fields cache one Gson adapter per member type.
 * Each is shared by every member of that type and fetched from the supplied Gson instance when a
 * non-null value of that type is first read or written.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Date;

final class AutoValue_ValidityInfo extends $AutoValue_ValidityInfo {

	/**
	 * Arguments are forwarded to the superclass constructor in the same order, and any of them may
	 * be null.
	 */
	public AutoValue_ValidityInfo(
		@Nullable final Boolean distanceBased,
		@Nullable final FixType fixType,
		@Nullable final Integer presaleDays,
		@Nullable final Boolean quantityBased,
		@Nullable final Integer quantityValue,
		@Nullable final Boolean timeBased,
		@Nullable final String timeBasedData,
		@Nullable final Integer timeBasedValue,
		@Nullable final String usabilityData,
		@Nullable final Date usabilityEndDate,
		@Nullable final Integer usabilityValue,
		@Nullable final ValidityEndType validityEndType,
		@Nullable final ValidityStartType validityStartType,
		@Nullable final Boolean hasEvalField) {
		super(distanceBased, fixType, presaleDays, quantityBased, quantityValue, timeBased, timeBasedData, timeBasedValue, usabilityData, usabilityEndDate, usabilityValue, validityEndType, validityStartType, hasEvalField);
	}

	public static final class ValidityInfoTypeAdapter extends TypeAdapter<ValidityInfo> {
		public final Gson gson;
		/**
		 * Shared by the four Boolean members distanceBased, quantityBased, timeBased and
		 * hasEvalField.
		 */
		public volatile TypeAdapter<Boolean> booleanAdapter;
		/**
		 * FixType, ValidityEndType and ValidityStartType each get their own field. Their JSON form
		 * is whatever adapter the Gson instance supplies for those classes.
		 */
		public volatile TypeAdapter<FixType> fixTypeAdapter;
		/**
		 * Shared by the four Integer members presaleDays, quantityValue, timeBasedValue and
		 * usabilityValue.
		 */
		public volatile TypeAdapter<Integer> integerAdapter;
		/**
		 * Shared by timeBasedData and usabilityData.
		 */
		public volatile TypeAdapter<String> stringAdapter;
		public volatile TypeAdapter<Date> dateAdapter;
		public volatile TypeAdapter<ValidityEndType> validityEndTypeAdapter;
		public volatile TypeAdapter<ValidityStartType> validityStartTypeAdapter;

		public ValidityInfoTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public ValidityInfo read(JsonReader in) throws IOException {
			// A top-level JSON null returns null after consuming the token, so the reader stays
			// positioned for what follows.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			in.beginObject();
			// The builder starts fresh for each object, so no values carry over between calls.
			ValidityInfo.ValidityInfoBuilder builder = ValidityInfo.builder();
			while (in.hasNext()) {
				String _name = in.nextName();
				// A member given as null leaves its field unset. For example,
				// {"presaleDays":null,"timeBased":true} only calls setTimeBased(true).
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				switch (_name) {
					case "distanceBased":
						// The volatile field is read once into a local. If it is still null, the
						// adapter is fetched and stored in both the local and the field, so later
						// Boolean members reuse it.
						TypeAdapter<Boolean> boolean__adapter = booleanAdapter;
						if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
						builder.setDistanceBased(boolean__adapter.read(in));
						break;
					case "fixType":
						TypeAdapter<FixType> fixType_adapter = fixTypeAdapter;
						if (fixType_adapter == null) fixTypeAdapter = fixType_adapter = gson.getAdapter(FixType.class);
						builder.setFixType(fixType_adapter.read(in));
						break;
					case "presaleDays":
						TypeAdapter<Integer> integer_adapter = integerAdapter;
						// Gson's Integer adapter throws if the JSON number is not a whole value
						// that fits in an int, which aborts the whole read.
						if (integer_adapter == null) integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
						builder.setPresaleDays(integer_adapter.read(in));
						break;
					case "quantityBased":
						// This reuses the boolean__adapter local declared under distanceBased,
						// since all cases share the switch scope. Reloading from the field covers
						// input where distanceBased never appeared.
						boolean__adapter = booleanAdapter;
						if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
						builder.setQuantityBased(boolean__adapter.read(in));
						break;
					case "quantityValue":
						// This reuses the integer_adapter local from presaleDays, reloaded for the
						// same reason as the Boolean cases.
						integer_adapter = integerAdapter;
						if (integer_adapter == null) integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
						builder.setQuantityValue(integer_adapter.read(in));
						break;
					case "timeBased":
						boolean__adapter = booleanAdapter;
						if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
						builder.setTimeBased(boolean__adapter.read(in));
						break;
					case "timeBasedData":
						TypeAdapter<String> string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setTimeBasedData(string_adapter.read(in));
						break;
					case "timeBasedValue":
						integer_adapter = integerAdapter;
						if (integer_adapter == null) integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
						builder.setTimeBasedValue(integer_adapter.read(in));
						break;
					case "usabilityData":
						string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setUsabilityData(string_adapter.read(in));
						break;
					case "usabilityEndDate":
						TypeAdapter<Date> date_adapter = dateAdapter;
						// How usabilityEndDate must be written in the input depends on the Gson
						// instance's Date adapter.
						if (date_adapter == null) dateAdapter = date_adapter = gson.getAdapter(Date.class);
						builder.setUsabilityEndDate(date_adapter.read(in));
						break;
					case "usabilityValue":
						integer_adapter = integerAdapter;
						if (integer_adapter == null) integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
						builder.setUsabilityValue(integer_adapter.read(in));
						break;
					case "validityEndType":
						TypeAdapter<ValidityEndType> validityEndType_adapter = validityEndTypeAdapter;
						if (validityEndType_adapter == null) validityEndTypeAdapter = validityEndType_adapter = gson.getAdapter(ValidityEndType.class);
						builder.setValidityEndType(validityEndType_adapter.read(in));
						break;
					case "validityStartType":
						TypeAdapter<ValidityStartType> validityStartType_adapter = validityStartTypeAdapter;
						// ValidityStartType is looked up independently of ValidityEndType, so an
						// input with only one of them fetches only that adapter.
						if (validityStartType_adapter == null) validityStartTypeAdapter = validityStartType_adapter = gson.getAdapter(ValidityStartType.class);
						builder.setValidityStartType(validityStartType_adapter.read(in));
						break;
					case "hasEvalField":
						boolean__adapter = booleanAdapter;
						if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
						builder.setHasEvalField(boolean__adapter.read(in));
						break;
					default:
						// Unknown keys are skipped along with their whole value, so extra members
						// are ignored. A repeated known key calls its setter again.
						in.skipValue();
						break;
				}
			}
			// endObject succeeds only if every member has been consumed, which each branch above
			// does for its key.
			in.endObject();
			return builder.build();
		}

		@Override
		public void write(JsonWriter out, ValidityInfo value) throws IOException {
			// A null ValidityInfo is written as a bare JSON null.
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			// Every member name is written even when its value is null. Whether the name and null
			// reach the output depends on the writer's serializeNulls setting.
			out.name("distanceBased");
			if (value.distanceBased() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Boolean> boolean__adapter = booleanAdapter;
				if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
				boolean__adapter.write(out, value.distanceBased());
			}
			out.name("fixType");
			if (value.fixType() == null) {
				out.nullValue();
			} else {
				TypeAdapter<FixType> fixType_adapter = fixTypeAdapter;
				if (fixType_adapter == null) fixTypeAdapter = fixType_adapter = gson.getAdapter(FixType.class);
				fixType_adapter.write(out, value.fixType());
			}
			out.name("presaleDays");
			if (value.presaleDays() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Integer> integer_adapter = integerAdapter;
				if (integer_adapter == null) integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
				integer_adapter.write(out, value.presaleDays());
			}
			out.name("quantityBased");
			if (value.quantityBased() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Boolean> boolean__adapter = booleanAdapter;
				if (boolean__adapter == null) booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
				boolean__adapter.write(out, value.quantityBased());
			}
			out.name("quantityValue");
			if (value.quantityValue() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Integer> integer_adapter = integerAdapter;
				if (integer_adapter == null) integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
				integer_adapter.write(out, value.quantityValue());
			}
			out.name("timeBased");
			if (value.timeBased() == null) {
				out.nullValue();
			} else {
				// The numbered locals are only distinct names. All the Boolean ones read and fill
				// the same booleanAdapter field, so the first non-null Boolean written fetches it.
				TypeAdapter<Boolean> boolean__adapter1 = booleanAdapter;
				if (boolean__adapter1 == null) booleanAdapter = boolean__adapter1 = gson.getAdapter(Boolean.class);
				boolean__adapter1.write(out, value.timeBased());
			}
			out.name("timeBasedData");
			if (value.timeBasedData() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter = stringAdapter;
				if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
				string_adapter.write(out, value.timeBasedData());
			}
			out.name("timeBasedValue");
			if (value.timeBasedValue() == null) {
				out.nullValue();
			} else {
				// As with the Boolean members, every numbered Integer local shares the one
				// integerAdapter field.
				TypeAdapter<Integer> integer_adapter1 = integerAdapter;
				if (integer_adapter1 == null) integerAdapter = integer_adapter1 = gson.getAdapter(Integer.class);
				integer_adapter1.write(out, value.timeBasedValue());
			}
			out.name("usabilityData");
			if (value.usabilityData() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter1 = stringAdapter;
				if (string_adapter1 == null) stringAdapter = string_adapter1 = gson.getAdapter(String.class);
				string_adapter1.write(out, value.usabilityData());
			}
			out.name("usabilityEndDate");
			if (value.usabilityEndDate() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Date> date_adapter = dateAdapter;
				if (date_adapter == null) dateAdapter = date_adapter = gson.getAdapter(Date.class);
				date_adapter.write(out, value.usabilityEndDate());
			}
			out.name("usabilityValue");
			if (value.usabilityValue() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Integer> integer_adapter2 = integerAdapter;
				if (integer_adapter2 == null) integerAdapter = integer_adapter2 = gson.getAdapter(Integer.class);
				integer_adapter2.write(out, value.usabilityValue());
			}
			out.name("validityEndType");
			if (value.validityEndType() == null) {
				out.nullValue();
			} else {
				TypeAdapter<ValidityEndType> validityEndType_adapter = validityEndTypeAdapter;
				if (validityEndType_adapter == null) validityEndTypeAdapter = validityEndType_adapter = gson.getAdapter(ValidityEndType.class);
				validityEndType_adapter.write(out, value.validityEndType());
			}
			out.name("validityStartType");
			if (value.validityStartType() == null) {
				out.nullValue();
			} else {
				TypeAdapter<ValidityStartType> validityStartType_adapter = validityStartTypeAdapter;
				if (validityStartType_adapter == null) validityStartTypeAdapter = validityStartType_adapter = gson.getAdapter(ValidityStartType.class);
				validityStartType_adapter.write(out, value.validityStartType());
			}
			// hasEvalField is written last, matching its position in the constructor rather than
			// any input order.
			out.name("hasEvalField");
			if (value.hasEvalField() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Boolean> boolean__adapter2 = booleanAdapter;
				if (boolean__adapter2 == null) booleanAdapter = boolean__adapter2 = gson.getAdapter(Boolean.class);
				boolean__adapter2.write(out, value.hasEvalField());
			}
			out.endObject();
		}

		@Override
		public String toString() {
			// Names the handled type for debugging output.
			return "TypeAdapter(" + "ValidityInfo" + ")";
		}
	}
}
