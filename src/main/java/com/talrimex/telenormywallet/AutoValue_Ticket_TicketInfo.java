/*
 * Carries twelve ticket attributes as an immutable value; Quantity, Note, PriceCents and Count are
 * required, and the other eight may be null. The Builder accepts any value, null included, for
 * every property. Its build() lists every missing required property in a single
 * IllegalStateException, and the constructor repeats the null checks. GsonTypeAdapter maps each
 * property to a JSON key with the same capitalised name, reading keys in any order, skipping
 * unknown ones and writing all twelve in declaration order. Each property has its own lazily
 * cached delegate adapter, so the String, Integer and Date adapters are fetched from the shared
 * Gson once per property that uses them.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.FixType;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.TicketState;
import java.io.IOException;
import java.util.Date;

/**
 * AutoValue's value class for Ticket.TicketInfo with its Gson adapter, written by hand in the
 * generated shape.
 */
final class AutoValue_Ticket_TicketInfo extends Ticket.TicketInfo {
    /**
     * label and every other field without a null check may be null, and each accessor returns the
     * stored reference as is.
     */
    private final String label;
    private final Integer quantity;
    private final FixType fixType;
    private final String note;
    private final Integer priceCents;
    private final String seller;
    private final String buyer;
    private final String reference;
    private final TicketState ticketState;
    /**
     * The two Date fields hold the instances passed in. Date is mutable, so changing one after
     * construction also changes this value's equals and hashCode results.
     */
    private final Date validFrom;
    private final Date validUntil;
    private final Integer count;

    /**
     * Arguments follow the field declaration order and the argument order in Builder.build().
     * Swapping two same-typed arguments, such as two Strings or the two Dates, would still compile
     * and would mix up the values.
     */
    AutoValue_Ticket_TicketInfo(String label, Integer quantity, FixType fixType, String note, Integer priceCents, String seller, String buyer, String reference, TicketState ticketState, Date validFrom, Date validUntil, Integer count) {
        this.label = label;
        // Required checks run in field order, so with both Quantity and Note null only "Null
        // Quantity" is thrown.
        if (quantity == null) {
            throw new NullPointerException("Null Quantity");
        }
        this.quantity = quantity;
        this.fixType = fixType;
        if (note == null) {
            throw new NullPointerException("Null Note");
        }
        this.note = note;
        if (priceCents == null) {
            throw new NullPointerException("Null PriceCents");
        }
        this.priceCents = priceCents;
        this.seller = seller;
        this.buyer = buyer;
        this.reference = reference;
        this.ticketState = ticketState;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        if (count == null) {
            throw new NullPointerException("Null Count");
        }
        this.count = count;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Integer getQuantity() {
        return quantity;
    }

    @Override
    public FixType getFixType() {
        return fixType;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public Integer getPriceCents() {
        return priceCents;
    }

    @Override
    public String getSeller() {
        return seller;
    }

    @Override
    public String getBuyer() {
        return buyer;
    }

    @Override
    public String getReference() {
        return reference;
    }

    @Override
    public TicketState getTicketState() {
        return ticketState;
    }

    @Override
    public Date getValidFrom() {
        return validFrom;
    }

    @Override
    public Date getValidUntil() {
        return validUntil;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public String toString() {
        // Prints every field, nulls included, labelled with the JSON key names rather than the
        // Java field names.
        return "TicketInfo{"
                + "Label=" + label
                + ", Quantity=" + quantity
                + ", FixType=" + fixType
                + ", Note=" + note
                + ", PriceCents=" + priceCents
                + ", Seller=" + seller
                + ", Buyer=" + buyer
                + ", Reference=" + reference
                + ", TicketState=" + ticketState
                + ", ValidFrom=" + validFrom
                + ", ValidUntil=" + validUntil
                + ", Count=" + count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Ticket.TicketInfo)) {
            return false;
        }
        Ticket.TicketInfo that = (Ticket.TicketInfo) o;
        // Compares all twelve properties null-aware through the other object's getters, so any
        // Ticket.TicketInfo with equal values matches, whatever its class.
        return (label == null ? that.getLabel() == null : label.equals(that.getLabel()))
                && (quantity == null ? that.getQuantity() == null : quantity.equals(that.getQuantity()))
                && (fixType == null ? that.getFixType() == null : fixType.equals(that.getFixType()))
                && (note == null ? that.getNote() == null : note.equals(that.getNote()))
                && (priceCents == null ? that.getPriceCents() == null : priceCents.equals(that.getPriceCents()))
                && (seller == null ? that.getSeller() == null : seller.equals(that.getSeller()))
                && (buyer == null ? that.getBuyer() == null : buyer.equals(that.getBuyer()))
                && (reference == null ? that.getReference() == null : reference.equals(that.getReference()))
                && (ticketState == null ? that.getTicketState() == null : ticketState.equals(that.getTicketState()))
                && (validFrom == null ? that.getValidFrom() == null : validFrom.equals(that.getValidFrom()))
                && (validUntil == null ? that.getValidUntil() == null : validUntil.equals(that.getValidUntil()))
                && (count == null ? that.getCount() == null : count.equals(that.getCount()));
    }

    @Override
    public int hashCode() {
        // Each property is folded in as h = (h * 1000003) ^ hash, with 0 for null. The multiply
        // before each XOR makes the result depend on position, so the same string contributes
        // differently as label than as note.
        int h = 1;
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (fixType == null) ? 0 : fixType.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        h *= 1000003;
        h ^= (priceCents == null) ? 0 : priceCents.hashCode();
        h *= 1000003;
        h ^= (seller == null) ? 0 : seller.hashCode();
        h *= 1000003;
        h ^= (buyer == null) ? 0 : buyer.hashCode();
        h *= 1000003;
        h ^= (reference == null) ? 0 : reference.hashCode();
        h *= 1000003;
        h ^= (ticketState == null) ? 0 : ticketState.hashCode();
        h *= 1000003;
        h ^= (validFrom == null) ? 0 : validFrom.hashCode();
        h *= 1000003;
        h ^= (validUntil == null) ? 0 : validUntil.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        return h;
    }

    /**
     * Every setter stores its argument unchecked, null included, and setting a property twice
     * keeps the last value. Only build() enforces the required ones.
     */
    static final class Builder extends Ticket.TicketInfo.Builder {
        private String label;
        private Integer quantity;
        private FixType fixType;
        private String note;
        private Integer priceCents;
        private String seller;
        private String buyer;
        private String reference;
        private TicketState ticketState;
        private Date validFrom;
        private Date validUntil;
        private Integer count;

        @Override
        public Ticket.TicketInfo.Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setQuantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setFixType(FixType fixType) {
            this.fixType = fixType;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setNote(String note) {
            this.note = note;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setPriceCents(Integer priceCents) {
            this.priceCents = priceCents;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setSeller(String seller) {
            this.seller = seller;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setBuyer(String buyer) {
            this.buyer = buyer;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setTicketState(TicketState ticketState) {
            this.ticketState = ticketState;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setValidFrom(Date validFrom) {
            this.validFrom = validFrom;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setValidUntil(Date validUntil) {
            this.validUntil = validUntil;
            return this;
        }

        @Override
        public Ticket.TicketInfo.Builder setCount(Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public Ticket.TicketInfo build() {
            // Collects every missing required property before throwing. A builder that only got a
            // label fails with "Missing required properties: Quantity Note PriceCents Count".
            String missing = "";
            if (quantity == null) {
                missing += " Quantity";
            }
            if (note == null) {
                missing += " Note";
            }
            if (priceCents == null) {
                missing += " PriceCents";
            }
            if (count == null) {
                missing += " Count";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Ticket_TicketInfo(label, quantity, fixType, note, priceCents, seller, buyer, reference, ticketState, validFrom, validUntil, count);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Ticket.TicketInfo> {
        private final Gson gson;
        /**
         * One cached delegate per property, in declaration order, even where types repeat;
         * adapter0, adapter3, adapter5, adapter6 and adapter7 all hold a String adapter from the
         * same Gson.
         */
        private volatile TypeAdapter<String> adapter0;
        private volatile TypeAdapter<Integer> adapter1;
        private volatile TypeAdapter<FixType> adapter2;
        private volatile TypeAdapter<String> adapter3;
        private volatile TypeAdapter<Integer> adapter4;
        private volatile TypeAdapter<String> adapter5;
        private volatile TypeAdapter<String> adapter6;
        private volatile TypeAdapter<String> adapter7;
        private volatile TypeAdapter<TicketState> adapter8;
        private volatile TypeAdapter<Date> adapter9;
        private volatile TypeAdapter<Date> adapter10;
        private volatile TypeAdapter<Integer> adapter11;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> adapter0() {
            TypeAdapter<String> a = adapter0;
            // Reads the volatile field once into a local so the null test and the return see the
            // same value. On a race two fetches may happen, and either stored adapter serves later
            // calls.
            return a != null ? a : (adapter0 = gson.getAdapter(String.class));
        }

        private TypeAdapter<Integer> adapter1() {
            TypeAdapter<Integer> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(Integer.class));
        }

        private TypeAdapter<FixType> adapter2() {
            TypeAdapter<FixType> a = adapter2;
            return a != null ? a : (adapter2 = gson.getAdapter(FixType.class));
        }

        private TypeAdapter<String> adapter3() {
            TypeAdapter<String> a = adapter3;
            return a != null ? a : (adapter3 = gson.getAdapter(String.class));
        }

        private TypeAdapter<Integer> adapter4() {
            TypeAdapter<Integer> a = adapter4;
            return a != null ? a : (adapter4 = gson.getAdapter(Integer.class));
        }

        private TypeAdapter<String> adapter5() {
            TypeAdapter<String> a = adapter5;
            return a != null ? a : (adapter5 = gson.getAdapter(String.class));
        }

        private TypeAdapter<String> adapter6() {
            TypeAdapter<String> a = adapter6;
            return a != null ? a : (adapter6 = gson.getAdapter(String.class));
        }

        private TypeAdapter<String> adapter7() {
            TypeAdapter<String> a = adapter7;
            return a != null ? a : (adapter7 = gson.getAdapter(String.class));
        }

        private TypeAdapter<TicketState> adapter8() {
            TypeAdapter<TicketState> a = adapter8;
            return a != null ? a : (adapter8 = gson.getAdapter(TicketState.class));
        }

        private TypeAdapter<Date> adapter9() {
            TypeAdapter<Date> a = adapter9;
            // The Date adapter supplied by the shared Gson decides the JSON form of ValidFrom and
            // ValidUntil.
            return a != null ? a : (adapter9 = gson.getAdapter(Date.class));
        }

        private TypeAdapter<Date> adapter10() {
            TypeAdapter<Date> a = adapter10;
            return a != null ? a : (adapter10 = gson.getAdapter(Date.class));
        }

        private TypeAdapter<Integer> adapter11() {
            TypeAdapter<Integer> a = adapter11;
            return a != null ? a : (adapter11 = gson.getAdapter(Integer.class));
        }

        @Override
        public void write(JsonWriter out, Ticket.TicketInfo value) throws IOException {
            // A null TicketInfo is written as a bare JSON null, and no object is begun.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Every name is written even when an optional value is null. Whether such a name-null
            // pair appears in the output depends on the JsonWriter's serializeNulls setting.
            out.name("Label");
            adapter0().write(out, value.getLabel());
            out.name("Quantity");
            adapter1().write(out, value.getQuantity());
            out.name("FixType");
            adapter2().write(out, value.getFixType());
            out.name("Note");
            adapter3().write(out, value.getNote());
            out.name("PriceCents");
            adapter4().write(out, value.getPriceCents());
            out.name("Seller");
            adapter5().write(out, value.getSeller());
            out.name("Buyer");
            adapter6().write(out, value.getBuyer());
            out.name("Reference");
            adapter7().write(out, value.getReference());
            out.name("TicketState");
            adapter8().write(out, value.getTicketState());
            out.name("ValidFrom");
            adapter9().write(out, value.getValidFrom());
            out.name("ValidUntil");
            adapter10().write(out, value.getValidUntil());
            out.name("Count");
            // Count is written last, matching its field position. Write order has no effect on
            // reading, which accepts keys in any order.
            adapter11().write(out, value.getCount());
            out.endObject();
        }

        @Override
        public Ticket.TicketInfo read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Ticket.TicketInfo.Builder builder = new AutoValue_Ticket_TicketInfo.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A key whose value is JSON null is consumed and skipped, leaving that builder
                // property unset. For Quantity, Note, PriceCents or Count this makes build()
                // throw; the other properties stay null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Label":
                        builder.setLabel(adapter0().read(in));
                        break;
                    // Keys match case-sensitively, so "quantity" falls to the default branch and
                    // is skipped, leaving Quantity missing.
                    case "Quantity":
                        builder.setQuantity(adapter1().read(in));
                        break;
                    case "FixType":
                        builder.setFixType(adapter2().read(in));
                        break;
                    case "Note":
                        builder.setNote(adapter3().read(in));
                        break;
                    case "PriceCents":
                        builder.setPriceCents(adapter4().read(in));
                        break;
                    case "Seller":
                        builder.setSeller(adapter5().read(in));
                        break;
                    case "Buyer":
                        builder.setBuyer(adapter6().read(in));
                        break;
                    case "Reference":
                        builder.setReference(adapter7().read(in));
                        break;
                    case "TicketState":
                        builder.setTicketState(adapter8().read(in));
                        break;
                    case "ValidFrom":
                        builder.setValidFrom(adapter9().read(in));
                        break;
                    case "ValidUntil":
                        builder.setValidUntil(adapter10().read(in));
                        break;
                    case "Count":
                        builder.setCount(adapter11().read(in));
                        break;
                    default:
                        // skipValue consumes an unrecognised value whole, nested objects and
                        // arrays included. A repeated known key overwrites the earlier value in
                        // the builder.
                        in.skipValue();
                }
            }
            in.endObject();
            // build() runs after endObject, so when a required property is missing the exception
            // comes after the whole object has been consumed.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(TicketInfo)";
        }
    }
}
