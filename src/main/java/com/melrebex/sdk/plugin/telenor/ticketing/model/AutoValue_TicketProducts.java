/*
 * Converts TicketProducts values to and from JSON objects holding two product lists, an update
 * timestamp and a version string. The nested adapter's read sends each member, by key, to a
 * builder setter and builds once the object closes. Its write emits the four members in a fixed
 * order. Each member type has its own volatile field caching a Gson adapter, fetched on first use.
 * As a result, list element and Date handling come entirely from the adapters the supplied Gson
 * instance provides for those types.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Date;
import java.util.List;

final class AutoValue_TicketProducts extends $AutoValue_TicketProducts {

	public AutoValue_TicketProducts(
		@Nullable final List<AvailableProduct> availableTickets,
		@Nullable final List<PurchasedProduct> purchasedTickets,
		@Nullable final Date updateTimestamp,
		@Nullable final String version) {
		super(availableTickets, purchasedTickets, updateTimestamp, version);
	}

	public static final class TicketProductsTypeAdapter extends TypeAdapter<TicketProducts> {
		public final Gson gson;
		/**
		 * The two list adapters are cached separately because they are looked up by different
		 * parameterized types, List<AvailableProduct> and List<PurchasedProduct>.
		 */
		public volatile TypeAdapter<List<AvailableProduct>> availableTicketsAdapter;
		public volatile TypeAdapter<List<PurchasedProduct>> purchasedTicketsAdapter;
		public volatile TypeAdapter<Date> dateAdapter;
		public volatile TypeAdapter<String> stringAdapter;

		public TicketProductsTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		@SuppressWarnings("unchecked")
		public TicketProducts read(JsonReader in) throws IOException {
			// A top-level JSON null returns null after consuming the token, so callers must handle
			// a null TicketProducts.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			in.beginObject();
			TicketProducts.TicketProductsBuilder builder = TicketProducts.builder();
			while (in.hasNext()) {
				String _name = in.nextName();
				// A null member is consumed without calling its setter. For example,
				// "purchasedTickets":null leaves that field unset instead of producing an empty
				// list.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				switch (_name) {
					case "availableTickets":
						TypeAdapter<List<AvailableProduct>> listAvailableProduct_adapter = availableTicketsAdapter;
						// TypeToken.getParameterized builds the List<AvailableProduct> type at run
						// time, so Gson returns an adapter that reads each element as
						// AvailableProduct. getAdapter returns a wildcard-typed adapter for it,
						// hence the unchecked cast.
						if (listAvailableProduct_adapter == null) availableTicketsAdapter = listAvailableProduct_adapter = (TypeAdapter<List<AvailableProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, AvailableProduct.class));
						builder.setAvailableTickets(listAvailableProduct_adapter.read(in));
						break;
					case "purchasedTickets":
						TypeAdapter<List<PurchasedProduct>> listPurchasedProduct_adapter = purchasedTicketsAdapter;
						if (listPurchasedProduct_adapter == null) purchasedTicketsAdapter = listPurchasedProduct_adapter = (TypeAdapter<List<PurchasedProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, PurchasedProduct.class));
						builder.setPurchasedTickets(listPurchasedProduct_adapter.read(in));
						break;
					case "updateTimestamp":
						TypeAdapter<Date> date_adapter = dateAdapter;
						// The Date text or number format accepted here is whatever the Gson
						// instance's Date adapter expects, so it depends on how that instance was
						// built.
						if (date_adapter == null) dateAdapter = date_adapter = gson.getAdapter(Date.class);
						builder.setUpdateTimestamp(date_adapter.read(in));
						break;
					case "version":
						TypeAdapter<String> string_adapter = stringAdapter;
						if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
						builder.setVersion(string_adapter.read(in));
						break;
					default:
						// Unknown keys are skipped along with any nested structure under them.
						// This keeps the reader positioned for the next name.
						in.skipValue();
						break;
				}
			}
			in.endObject();
			return builder.build();
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter out, TicketProducts value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			out.name("availableTickets");
			// A null list is written as JSON null, not as an empty array, subject to the writer's
			// serializeNulls setting.
			if (value.availableTickets() == null) {
				out.nullValue();
			} else {
				TypeAdapter<List<AvailableProduct>> listAvailableProduct_adapter = availableTicketsAdapter;
				// Uses the same lazy lookup as read and fills the same field, so whichever
				// direction runs first pays for the lookup.
				if (listAvailableProduct_adapter == null) availableTicketsAdapter = listAvailableProduct_adapter = (TypeAdapter<List<AvailableProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, AvailableProduct.class));
				listAvailableProduct_adapter.write(out, value.availableTickets());
			}
			out.name("purchasedTickets");
			if (value.purchasedTickets() == null) {
				out.nullValue();
			} else {
				TypeAdapter<List<PurchasedProduct>> listPurchasedProduct_adapter = purchasedTicketsAdapter;
				if (listPurchasedProduct_adapter == null) purchasedTicketsAdapter = listPurchasedProduct_adapter = (TypeAdapter<List<PurchasedProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, PurchasedProduct.class));
				listPurchasedProduct_adapter.write(out, value.purchasedTickets());
			}
			out.name("updateTimestamp");
			if (value.updateTimestamp() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Date> date_adapter = dateAdapter;
				if (date_adapter == null) dateAdapter = date_adapter = gson.getAdapter(Date.class);
				date_adapter.write(out, value.updateTimestamp());
			}
			out.name("version");
			if (value.version() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> string_adapter = stringAdapter;
				if (string_adapter == null) stringAdapter = string_adapter = gson.getAdapter(String.class);
				string_adapter.write(out, value.version());
			}
			out.endObject();
		}

		@Override
		public String toString() {
			// Names the handled type for debugging output.
			return "TypeAdapter(" + "TicketProducts" + ")";
		}
	}
}
