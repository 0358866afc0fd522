/*
 * Immutable record of several strings, two byte arrays and an int version, converted to and from
 * the protobuf Container message so it can be read from and written to streams. Builder gathers
 * the fields, and the constructor copies them, requiring a non-empty title. fromProto and toProto
 * map each field to a differently named proto field: id↔title, title↔subtitle, payload↔payload,
 * signature↔extra, contactId↔author, label↔source, note↔category, version↔count.
 */
package com.talrimex.telenormywallet;

import com.google.protobuf.ByteString;
import com.talrimex.telenormywallet.ContainerOuterClass.Container;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SessionState {

    public SessionState(Builder builder) {
        this.id = builder.id;
        // Only title goes through a check; every other field is taken as given, including null.
        this.title = MelrebexUtils.requireNotEmpty(builder.title);
        // The constructor stores the builder's arrays directly. setPayload and setSignature pass
        // arrays through MelrebexUtils.cloneBytes, but copyFrom assigns the source's arrays as
        // they are.
        this.payload = builder.payload;
        this.signature = builder.signature;
        this.contactId = builder.contactId;
        this.label = builder.label;
        this.note = builder.note;
        this.version = builder.version;
    }

    public static class Builder {
        public String id;
        public String title;
        public byte[] payload;
        public byte[] signature;
        public String contactId;
        public String label;
        public String note;
        public int version;
        public Builder setId(String id) {
            this.id = id;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder setPayload(byte[] payload) {
            this.payload = MelrebexUtils.cloneBytes(payload);
            return this;
        }
        public Builder setSignature(byte[] signature) {
            this.signature = MelrebexUtils.cloneBytes(signature);
            return this;
        }
        public Builder setContactId(String contactId) {
            this.contactId = contactId;
            return this;
        }
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        /**
         * Copies every field except version, so the builder keeps its own version (0 unless set).
         */
        public Builder copyFrom(SessionState container) {
            this.id = container.id;
            this.title = container.title;
            this.payload = container.payload;
            this.signature = container.signature;
            this.contactId = container.contactId;
            this.label = container.label;
            this.note = container.note;
            return this;
        }
        public SessionState build() {
            return new SessionState(this);
        }
    }

    public static SessionState fromProto(Container container) {
        Container.Detail detail = container.getDetail();

        Builder builder = new Builder();
        // Each absent proto field becomes null, and an absent count becomes 0. A message without a
        // subtitle gives a null title, which then reaches the requireNotEmpty check in the
        // constructor.
        builder.setId(detail.hasTitle() ? detail.getTitle() : null)
                .setTitle(detail.hasSubtitle() ? detail.getSubtitle() : null)
                .setPayload(detail.hasPayload() ? detail.getPayload().toByteArray() : null)
                .setSignature(detail.hasExtra() ? detail.getExtra().toByteArray() : null)
                .setContactId(detail.hasAuthor() ? detail.getAuthor() : null)
                .setLabel(detail.hasSource() ? detail.getSource() : null)
                .setNote(detail.hasCategory() ? detail.getCategory() : null)
                .setVersion(detail.hasCount() ? detail.getCount() : 0);
        return builder.build();
    }

    public static Container toProto(SessionState container) {
        Container.Detail.DetailBuilder detail = Container.Detail.newBuilder();

        // Only non-null fields are set, so a null field is written as absent and reads back as
        // null.
        if (container.id != null) {
            detail.setTitle(container.id);
        }
        if (container.title != null) {
            detail.setSubtitle(container.title);
        }
        if (container.payload != null) {
            detail.setPayload(ByteString.copyFrom(container.payload));
        }
        if (container.signature != null) {
            detail.setExtra(ByteString.copyFrom(container.signature));
        }
        if (container.contactId != null) {
            detail.setAuthor(container.contactId);
        }
        if (container.label != null) {
            detail.setSource(container.label);
        }
        if (container.note != null) {
            detail.setCategory(container.note);
        }
        // Version -1 is not written, so after a round trip through the stream it reads back as 0.
        // Any other value, including 0, is written as count.
        if (container.version != -1) {
            detail.setCount(container.version);
        }

        return Container.newBuilder().setDetail(detail.build()).build();
    }

    public static SessionState parseFrom(InputStream input) throws IOException {
        // mergeFrom reads the stream as one message, so the stream should contain only what
        // writeTo2 wrote.
        return fromProto(Container.newBuilder().mergeFrom(input).build());
    }

    public void writeTo2(OutputStream output) throws IOException {
        // Writes the message without a length prefix, which matches what parseFrom expects.
        toProto(this).writeTo(output);
    }

    //region Fields
    public final String label;
    public final String contactId;
    public final String id;
    public final String title;
    public final byte[] payload;
    public final byte[] signature;
    public final String note;
    public final int version;
    //endregion Fields
}
