/*
 * Wraps a single required Ticket.TicketInfo as an immutable value and maps it to a JSON object
 * with one key, "Info". The Builder and the constructor both refuse a missing info. A read whose
 * "Info" is absent or JSON null therefore ends in an IllegalStateException from build(). The
 * adapter delegates the nested object to the TicketInfo adapter obtained lazily from the shared
 * Gson, so any adapter registered there for that type is the one used.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for Ticket (the GetPurchasedProducts request) with its Gson adapter,
 * written by hand in the generated shape.
 */
final class AutoValue_Ticket extends Ticket {
    private final Ticket.TicketInfo info;

    /**
     * build() checks first and names the property in its message; this check covers direct
     * construction with null.
     */
    AutoValue_Ticket(Ticket.TicketInfo info) {
        if (info == null) {
            throw new NullPointerException("Null Info");
        }
        this.info = info;
    }

    @Override
    public Ticket.TicketInfo getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "Ticket{"
                + "Info=" + info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Ticket)) {
            return false;
        }
        Ticket that = (Ticket) o;
        // Equality rests only on info, read from the other side through getInfo(), so any Ticket
        // with an equal TicketInfo matches.
        return (info == null ? that.getInfo() == null : info.equals(that.getInfo()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // For an info hash x the result is 1000003 ^ x, so an info hash of 0 gives 1000003.
        h ^= (info == null) ? 0 : info.hashCode();
        return h;
    }

    static final class Builder extends Ticket.Builder {
        private Ticket.TicketInfo info;

        @Override
        public Ticket.Builder setInfo(Ticket.TicketInfo info) {
            this.info = info;
            return this;
        }

        @Override
        public Ticket build() {
            String missing = "";
            if (info == null) {
                missing += " Info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Ticket(info);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Ticket> {
        private final Gson gson;
        private volatile TypeAdapter<Ticket.TicketInfo> adapter0;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Ticket.TicketInfo> adapter0() {
            TypeAdapter<Ticket.TicketInfo> a = adapter0;
            // Fetched on first use and cached. Concurrent first calls may each fetch, and the last
            // stored adapter is kept.
            return a != null ? a : (adapter0 = gson.getAdapter(Ticket.TicketInfo.class));
        }

        @Override
        public void write(JsonWriter out, Ticket value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Info");
            adapter0().write(out, value.getInfo());
            // Closes the object begun above. The null case returned before beginObject, so it
            // never opens an object.
            out.endObject();
        }

        @Override
        public Ticket read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Ticket.Builder builder = new AutoValue_Ticket.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // Consumed nulls are dropped, so "Info": null behaves exactly as if the key were
                // absent.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Info":
                        builder.setInfo(adapter0().read(in));
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // Fails with "Missing required properties: Info" when the loop never set info.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(Ticket)";
        }
    }
}
