/*
 * Defines two top-level protocol buffer lite messages with their builders. Settings2 wraps an
 * optional Flag that holds one boolean. Profile wraps an optional Endpoint that holds a Phase
 * enum, an address string and a name string. Each message keeps one presence bit per field in
 * bitField0_: setters set it, clear methods remove it, and writeTo and getSerializedSize emit a
 * field only when its bit is on. Parsing runs from the static parseFrom overloads through the
 * shared DEFAULT_INSTANCE into dynamicMethod, whose MERGE_FROM_STREAM case reads one tag at a
 * time. Builders call copyOnWrite before each change and then delegate to static helpers on the
 * message class.
 */
package com.melrebex.sdk.core.impl;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Groups the two top-level messages, Settings2 and Profile, together with their read interfaces;
 * the outer class itself holds no state.
 */
public final class ProfileProto {
    /**
     * No extension fields are declared here, so nothing is added to the given registry, whatever
     * it holds.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Message with one optional embedded Flag at field number 1. When the field is unset, getValue
     * still returns the shared empty Flag rather than null, so hasValue is the only way to tell an
     * unset field from an explicitly set empty Flag.
     */
    public static final class Settings2 extends GeneratedMessageLite<Settings2, Settings2.SettingsBuilder> implements SettingsOrBuilder {
        /**
         * Wire number of the value field. The parse loop's tag 10 check, writeTo and
         * getSerializedSize use the literal 1 rather than this constant, so all of them must
         * change together.
         */
        public static final int VALUE_FIELD_NUMBER = 1;
        /**
         * Created lazily in the GET_PARSER case under a class lock; it is volatile so a thread
         * that sees a non-null reference also sees a fully built parser.
         */
        public static volatile Parser<Settings2> PARSER;
        /**
         * Shared empty message, used as the prototype for every parse and as the starting point of
         * every builder; it is frozen in the static block below.
         */
        public static final Settings2 DEFAULT_INSTANCE = new Settings2();
        /**
         * Bit 0 records whether value_ has been set; no other bit is used in this class.
         */
        public int bitField0_;
        public Flag value_;

        static {
            // Freezing the shared instance means a builder must copy it before its first write, so
            // no caller can alter the empty value that everyone else reads.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, which lets
         * several messages sit back to back in one stream.
         */
        public static Settings2 parseDelimitedFrom(InputStream input) throws IOException {
            return (Settings2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Settings2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Settings2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Combines an incoming Flag with the current one. If the field holds nothing or only the
         * shared empty Flag, the incoming Flag is kept as it is. Otherwise, fields set in the
         * incoming Flag overwrite the current ones. Example: current value set to false and
         * incoming value set to true gives true, while an incoming Flag with no value set leaves
         * false in place. The presence bit is set in both branches.
         */
        private void mergeValue(Flag value) {
            Flag flag = this.value_;
            if (flag != null && flag != Flag.getDefaultInstance()) {
                this.value_ = Flag.newBuilder(this.value_).mergeFrom(value).buildPartial();
            } else {
                this.value_ = value;
            }
            this.bitField0_ |= 1;
        }

        // Static accessors used by the builder
        public static void clearValue(Settings2 message) {
            // Builders reach the private clear through this static helper, which must only see an
            // instance already copied by copyOnWrite.
            message.clearValue();
        }

        public static void mergeValue(Settings2 message, Flag value) {
            message.mergeValue(value);
        }

        /**
         * Starts from the frozen default, so the first setter call on the returned builder
         * triggers a private copy.
         */
        public static SettingsBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Always the same frozen object, so comparing with it by reference, as mergeValue does, is
         * reliable.
         */
        public static Settings2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Settings2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Same object as getDefaultInstance; the builder constructor uses this accessor.
         */
        public static Settings2 defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * -2 has every bit set except bit 0, so only the value presence bit is removed. Afterwards
         * getValue falls back to the empty Flag because value_ is null.
         */
        private void clearValue() {
            this.value_ = null;
            this.bitField0_ &= -2;
        }

        /**
         * The prototype's set fields are merged into a fresh builder, so the builder starts as a
         * copy and later edits do not reach the prototype.
         */
        public static SettingsBuilder newBuilder(Settings2 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every parseFrom overload hands the shared default to the base class, which makes a new
         * mutable instance and fills it through the MERGE_FROM_STREAM case; malformed input
         * surfaces as InvalidProtocolBufferException.
         */
        public static Settings2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Settings2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Settings2 parseFrom(CodedInputStream input) throws IOException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Settings2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Settings2 parseFrom(InputStream input) throws IOException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Settings2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Settings2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Settings2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builds the message from the builder at once, so later edits to that builder do not reach
         * this message.
         */
        public static void setValue(Settings2 message, Flag.FlagBuilder builderForValue) {
            message.setValue(builderForValue);
        }

        public static void setValue(Settings2 message, Flag value) {
            message.setValue(value);
        }

        /**
         * Bit 0 of bitField0_ is the only presence record; value_ being non-null is not checked
         * here.
         */
        @Override
        public boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * value_ is null only before the first set or after clearValue. The empty Flag is returned
         * instead, so callers can chain getValue().getValue() without a null check.
         */
        @Override
        public Flag getValue() {
            Flag flag = this.value_;
            return flag == null ? Flag.getDefaultInstance() : flag;
        }

        /**
         * Single entry point that the lite runtime calls for per-type work: making instances and
         * builders, merging, stream parsing and supplying the parser. Cases that break out of the
         * switch end at the final return of DEFAULT_INSTANCE.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Settings2();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new SettingsBuilder();
                // Used for merges and other two-message walks; visitMessage decides, per visitor,
                // how the two embedded Flags combine. Only a merge also ORs in the other message's
                // presence bits, so a field set on either side ends up set.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Settings2 other = (Settings2) arg1;
                    value_ = visitor.visitMessage(value_, other.value_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until the end of input, signalled by tag 0, or until
                // parseUnknownField returns false, which also ends the loop.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                                // length-prefixed embedded message.
                                if (tag == 10) {
                                    Flag.FlagBuilder subBuilder;
                                    // If the field already appeared earlier in the same input, its
                                    // current value is captured before being overwritten. The two
                                    // occurrences are then merged, so a repeated embedded message
                                    // field combines rather than replaces.
                                    if ((bitField0_ & 1) == 1) {
                                        subBuilder = value_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    value_ = input.readMessage(Flag.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(value_);
                                        value_ = subBuilder.buildPartial();
                                    }
                                    // Set after the read and any merge, so a read failure leaves
                                    // the presence bit as it was.
                                    bitField0_ |= 1;
                                    continue;
                                }
                                // Fields with other numbers are kept in unknownFields, which
                                // writeTo sends back out after the known field.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the second check stops two racing threads from each creating one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Settings2.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size that has not been computed yet. After the first call, the cached
            // total is returned without recomputing.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Example: a Flag with value true takes 2 bytes (tag 8 plus one value byte). Embedding
            // it here adds 1 tag byte and 1 length byte, giving 4, plus the size of any unknown
            // fields.
            return this.memoizedSerializedSize = ((bitField0_ & 1) == 1 ? CodedOutputStream.computeMessageSize(1, getValue()) : 0)
                    + unknownFields.getSerializedSize();
        }

        /**
         * Calls build on the builder, so the stored Flag is a finished message that is independent
         * of later builder edits.
         */
        public final void setValue(Flag.FlagBuilder builderForValue) {
            this.value_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        /**
         * The value field is written only when its presence bit is set, so an unset field costs no
         * bytes. Unknown fields follow, so data read but not understood survives a parse-and-write
         * round trip.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeMessage(1, getValue());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Rejects null with NullPointerException before touching any state, so a failed call
         * leaves both the field and its presence bit as they were.
         */
        public final void setValue(Flag value) {
            if (value != null) {
                this.value_ = value;
                this.bitField0_ |= 1;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Message holding one optional boolean at field number 1. Unlike Settings2, getValue here
         * returns false rather than a default object when unset, so hasValue is the only way to
         * tell unset from an explicit false.
         */
        public static final class Flag extends GeneratedMessageLite<Flag, Flag.FlagBuilder> implements FlagOrBuilder {
            public static final int VALUE_FIELD_NUMBER = 1;
            /**
             * Lazily created parser shared by all Flag parses; see the GET_PARSER case for how it
             * is published.
             */
            public static volatile Parser<Flag> PARSER;
            /**
             * Frozen empty Flag used as the parse prototype, as the builder's starting point and
             * as Settings2's fallback for an unset field.
             */
            public static final Flag DEFAULT_INSTANCE = new Flag();
            public int bitField0_;
            /**
             * false while unset; presence lives only in bit 0 of bitField0_.
             */
            public boolean value_;

            static {
                // Freezes the shared empty Flag so that builders and Settings2.mergeValue copy it
                // rather than change it.
                DEFAULT_INSTANCE.makeImmutable();
            }

            // Static accessors used by the builder
            public static void clearValue(Flag message) {
                // Builders reach clearValue through this helper after copyOnWrite has given them a
                // private instance.
                message.clearValue();
            }

            /**
             * Starts from the frozen default; the first setter call on the builder makes the copy.
             */
            public static FlagBuilder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Flag getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Flag> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static Flag defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Copies the prototype's set fields into a new builder without altering the prototype.
             */
            public static FlagBuilder newBuilder(Flag prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * All parseFrom overloads delegate to the base class with the shared default as
             * prototype; bad input surfaces as InvalidProtocolBufferException.
             */
            public static Flag parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Flag parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Flag parseFrom(CodedInputStream input) throws IOException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Flag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Flag parseFrom(InputStream input) throws IOException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Flag parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Flag parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Flag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Flag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Helper through which FlagBuilder.setValue changes its own copy of the message.
             */
            public static void setValue(Flag message, boolean value) {
                message.setValue(value);
            }

            /**
             * Expects a varint length before the message bytes, as written by writeDelimitedTo, so
             * several Flags can share one stream.
             */
            public static Flag parseDelimitedFrom(InputStream input) throws IOException {
                return (Flag) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Flag parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Flag) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Clears the presence bit and resets the stored value to false, so a later write omits
             * the field entirely.
             */
            public final void clearValue() {
                this.bitField0_ &= -2;
                this.value_ = false;
            }

            /**
             * Checks bit 0 only; a stored false with the bit set still counts as present.
             */
            @Override
            public boolean hasValue() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Returns the stored boolean even when hasValue is false; after construction or
             * clearValue that value is false.
             */
            @Override
            public boolean getValue() {
                return this.value_;
            }

            /**
             * Same dispatch as in Settings2, adapted to a single scalar field, so no embedded
             * message needs merging.
             */
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Flag();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        return new FlagBuilder();
                    // visitBoolean receives both presence flags, so a merge takes the other
                    // message's value only when the other message has it set; only a merge ORs in
                    // the presence bits.
                    case VISIT: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Flag other = (Flag) arg1;
                        value_ = visitor.visitBoolean(hasValue(), value_, other.hasValue(), other.value_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // No extension registry is read here, since the only field is a scalar.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint. If
                                    // the field repeats in the input, the later value replaces the
                                    // earlier one, so the last value read wins.
                                    if (tag == 8) {
                                        bitField0_ |= 1;
                                        value_ = input.readBool();
                                        continue;
                                    }
                                    if (parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                // Reached on tag 0 at the end of input, or when parseUnknownField
                                // returns false.
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                    case GET_DEFAULT_INSTANCE:
                        break;
                    // Double-checked creation, as in Settings2; the volatile field makes the
                    // published parser fully visible to other threads.
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (Flag.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            @Override
            public int getSerializedSize() {
                // Example: value set to true gives computeBoolSize(1, true) = 1 tag byte + 1 value
                // byte = 2, while an unset value adds 0; unknown fields are added in both cases.
                // Once computed, the result is cached in memoizedSerializedSize.
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                return this.memoizedSerializedSize = ((bitField0_ & 1) == 1 ? CodedOutputStream.computeBoolSize(1, value_) : 0)
                        + unknownFields.getSerializedSize();
            }

            /**
             * Writes field 1 only when present, then any unknown fields kept from parsing.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 1) == 1) {
                    output.writeBool(1, value_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * Sets presence even for false, so an explicit false is still written as 2 bytes and
             * hasValue reports true.
             */
            public final void setValue(boolean flag) {
                this.bitField0_ |= 1;
                this.value_ = flag;
            }

            /**
             * Mutable front for Flag. Getters read the wrapped instance directly, and every setter
             * calls copyOnWrite first, so the instance it changes is shared neither with the
             * frozen default nor with a message already built.
             */
            public static final class FlagBuilder extends GeneratedMessageLite.Builder<Flag, FlagBuilder> implements FlagOrBuilder {
                @Override
                public boolean hasValue() {
                    return ((Flag) this.instance).hasValue();
                }

                @Override
                public boolean getValue() {
                    return ((Flag) this.instance).getValue();
                }

                public FlagBuilder setValue(boolean value) {
                    // Must come before the write; without it the change could land on the frozen
                    // default instance.
                    copyOnWrite();
                    Flag.setValue(instance, value);
                    return this;
                }

                public FlagBuilder clearValue() {
                    // Copy first, then clear through the static helper, as in setValue.
                    copyOnWrite();
                    Flag.clearValue(instance);
                    return this;
                }

                /**
                 * Starts by wrapping the frozen default; the first mutation replaces it with a
                 * private copy.
                 */
                public FlagBuilder() {
                    super(Flag.defaultInstance());
                }
            }
        }

        /**
         * Builder for Settings2. Reads go straight to the wrapped instance, and each change copies
         * first and then calls the matching static helper on Settings2.
         */
        public static final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings2, SettingsBuilder> implements SettingsOrBuilder {
            @Override
            public boolean hasValue() {
                return ((Settings2) this.instance).hasValue();
            }

            @Override
            public Flag getValue() {
                return ((Settings2) this.instance).getValue();
            }

            /**
             * Stores builderForValue.build(), so later edits to that Flag builder do not show up
             * here.
             */
            public SettingsBuilder setValue(Flag.FlagBuilder builderForValue) {
                copyOnWrite();
                Settings2.setValue(instance, builderForValue);
                return this;
            }

            /**
             * A null Flag reaches Settings2.setValue and throws NullPointerException there, after
             * the copy has been made.
             */
            public SettingsBuilder setValue(Flag value) {
                copyOnWrite();
                Settings2.setValue(instance, value);
                return this;
            }

            /**
             * Delegates to Settings2's merge logic, so an incoming Flag combines with any Flag
             * already set instead of replacing it.
             */
            public SettingsBuilder mergeValue(Flag value) {
                copyOnWrite();
                Settings2.mergeValue(instance, value);
                return this;
            }

            /**
             * After clearing, getValue on the builder returns the empty Flag and hasValue returns
             * false.
             */
            public SettingsBuilder clearValue() {
                copyOnWrite();
                Settings2.clearValue(instance);
                return this;
            }

            /**
             * Wraps the frozen default Settings2 until the first change forces a copy.
             */
            public SettingsBuilder() {
                super(Settings2.defaultInstance());
            }
        }

        /**
         * Read view shared by Flag and FlagBuilder, so code that only reads can accept either.
         */
        public interface FlagOrBuilder extends MessageLiteOrBuilder {
            boolean hasValue();

            boolean getValue();
        }
    }

    /**
     * Read view shared by Settings2 and SettingsBuilder; getValue never returns null on either of
     * them, because both end in Settings2.getValue.
     */
    public interface SettingsOrBuilder extends MessageLiteOrBuilder {
        boolean hasValue();

        Settings2.Flag getValue();
    }

    /**
     * Message with one optional embedded Endpoint at field number 1. It is built the same way as
     * Settings2: presence sits in bit 0, an empty Endpoint is returned when unset, and repeated
     * occurrences of the field are merged while parsing.
     */
    public static final class Profile extends GeneratedMessageLite<Profile, Profile.ProfileBuilder> implements ProfileOrBuilder {
        /**
         * Wire number of the endpoint field. The parse loop's tag 10, writeTo and
         * getSerializedSize all use the literal 1, so they must stay in step with this constant.
         */
        public static final int ENDPOINT_FIELD_NUMBER = 1;
        public static volatile Parser<Profile> PARSER;
        /**
         * Frozen empty Profile used as the parse prototype and as every builder's starting point.
         */
        public static final Profile DEFAULT_INSTANCE = new Profile();
        public int bitField0_;
        /**
         * null while unset or after clearValue; readers go through getValue, which substitutes the
         * empty Endpoint.
         */
        public Endpoint endpoint_;

        static {
            // Freezing makes builders copy before their first write, so the shared empty Profile
            // never changes.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Reads a varint length prefix, then one Profile of that many bytes.
         */
        public static Profile parseDelimitedFrom(InputStream input) throws IOException {
            return (Profile) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Profile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Profile) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Merges an incoming Endpoint into the current one. Example: the current Endpoint has the
         * address set and the incoming one has only the name set; the result keeps the address and
         * takes the name, because only fields set in the incoming Endpoint overwrite. If nothing
         * or only the empty default is stored, the incoming Endpoint is kept as it is.
         */
        private void mergeValue(Endpoint value) {
            Endpoint endpoint = this.endpoint_;
            if (endpoint != null && endpoint != Endpoint.getDefaultInstance()) {
                this.endpoint_ = Endpoint.newBuilder(this.endpoint_).mergeFrom(value).buildPartial();
            } else {
                this.endpoint_ = value;
            }
            this.bitField0_ |= 1;
        }

        // Static accessors used by the builder
        public static void clearValue(Profile message) {
            // Static route through which ProfileBuilder clears its own copied instance.
            message.clearValue();
        }

        public static void mergeValue(Profile message, Endpoint value) {
            message.mergeValue(value);
        }

        /**
         * Returns a builder over the frozen default; the copy happens on the first change.
         */
        public static ProfileBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Profile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Profile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Profile defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * -2 clears bit 0 only. value_ is set to null so getValue falls back to the empty
         * Endpoint.
         */
        private void clearValue() {
            this.endpoint_ = null;
            this.bitField0_ &= -2;
        }

        /**
         * Copies the prototype's set fields into a new builder; the prototype itself stays
         * unchanged.
         */
        public static ProfileBuilder newBuilder(Profile prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each parseFrom overload passes the shared default to the base class, which parses into a
         * new instance through MERGE_FROM_STREAM.
         */
        public static Profile parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Profile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Profile parseFrom(CodedInputStream input) throws IOException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Profile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Profile parseFrom(InputStream input) throws IOException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Profile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Profile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Profile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builds the Endpoint immediately, so the stored value does not follow later edits to the
         * builder.
         */
        public static void setValue(Profile message, Endpoint.EndpointBuilder builderForValue) {
            message.setValue(builderForValue);
        }

        public static void setValue(Profile message, Endpoint value) {
            message.setValue(value);
        }

        /**
         * Presence comes from bit 0 alone, not from whether endpoint_ is null.
         */
        @Override
        public boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Never returns null: an unset field yields the shared empty Endpoint.
         */
        @Override
        public Endpoint getValue() {
            Endpoint endpoint = this.endpoint_;
            return endpoint == null ? Endpoint.getDefaultInstance() : endpoint;
        }

        /**
         * Same dispatch as Settings2 with Endpoint as the embedded type; break cases end at the
         * final return of DEFAULT_INSTANCE.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Profile();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new ProfileBuilder();
                // For a merge, visitMessage combines the two Endpoints and the other message's
                // presence bits are ORed in; other visitors leave the bits alone.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Profile other = (Profile) arg1;
                    endpoint_ = visitor.visitMessage(endpoint_, other.endpoint_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1, length-delimited (1 << 3 | 2), holding an
                                // embedded Endpoint.
                                if (tag == 10) {
                                    Endpoint.EndpointBuilder subBuilder;
                                    // A second occurrence of the field is merged into the first
                                    // rather than replacing it. The earlier value is captured as a
                                    // builder before endpoint_ is overwritten by the new read.
                                    if ((bitField0_ & 1) == 1) {
                                        subBuilder = endpoint_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    endpoint_ = input.readMessage(Endpoint.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(endpoint_);
                                        endpoint_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 1;
                                    continue;
                                }
                                // Fields with other numbers go to unknownFields and are written
                                // back out by writeTo.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            // Loop end: tag 0 at the end of input, or parseUnknownField returning
                            // false.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked lazy creation of the shared parser under the class lock.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Profile.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // Example: an Endpoint holding only phase ACTIVATED takes 2 bytes (tag 8 and the value
            // 2). Embedding it adds 1 tag byte and 1 length byte for a total of 4, plus any
            // unknown fields. The result is cached after the first call.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            return this.memoizedSerializedSize = ((bitField0_ & 1) == 1 ? CodedOutputStream.computeMessageSize(1, getValue()) : 0)
                    + unknownFields.getSerializedSize();
        }

        /**
         * Stores the built Endpoint, which is independent of later edits to the builder.
         */
        public final void setValue(Endpoint.EndpointBuilder builderForValue) {
            this.endpoint_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        /**
         * Writes field 1 only when its bit is set, then the unknown fields kept from parsing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeMessage(1, getValue());
            }
            unknownFields.writeTo(output);
        }

        /**
         * null is rejected before any change, so the field and its bit stay as they were.
         */
        public final void setValue(Endpoint value) {
            if (value != null) {
                this.endpoint_ = value;
                this.bitField0_ |= 1;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Message with three optional fields: a Phase enum at number 1, and two strings, address
         * at 2 and name at 3. Their presence bits in bitField0_ are 1, 2 and 4. Strings are stored
         * as decoded text, and the Bytes accessors convert to and from UTF-8 on each call.
         */
        public static final class Endpoint extends GeneratedMessageLite<Endpoint, Endpoint.EndpointBuilder> implements EndpointOrBuilder {
            /**
             * Wire numbers of the three fields. The parse tags 8, 18 and 26 and the writeTo and
             * size code use the literals directly, so they must change together with these
             * constants.
             */
            public static final int PHASE_FIELD_NUMBER = 1;
            public static final int ADDRESS_FIELD_NUMBER = 2;
            public static final int NAME_FIELD_NUMBER = 3;
            public static volatile Parser<Endpoint> PARSER;
            public static final Endpoint DEFAULT_INSTANCE = new Endpoint();
            /**
             * Bit 1 for phase, bit 2 for address, bit 4 for name; any other bits stay unused.
             */
            public int bitField0_;
            /**
             * Stored as the enum's wire number rather than as the enum, so getPhase converts on
             * each read.
             */
            public int phase_;
            /**
             * Presence is tracked only in bitField0_, not by the string's content, so a set string
             * equal to the default still counts as present.
             */
            public String address_ = "";
            public String name_ = "";

            static {
                // Freezes the shared empty Endpoint so builders, clearAddress and clearName can
                // read from it without any risk of changing it.
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Reads a varint length prefix followed by one Endpoint of that length.
             */
            public static Endpoint parseDelimitedFrom(InputStream input) throws IOException {
                return (Endpoint) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Endpoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Endpoint) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            // Static accessors used by the builder
            public static void clearPhase(Endpoint message) {
                // Static helper through which EndpointBuilder clears the phase on its own copied
                // instance.
                message.clearPhase();
            }

            /**
             * Lets the builder store name bytes on its copy; decoding happens in the instance
             * method.
             */
            public static void setNameBytes(Endpoint message, ByteString value) {
                message.setNameBytes(value);
            }

            public static void setName(Endpoint message, String value) {
                message.setName(value);
            }

            public static void clearAddress(Endpoint message) {
                message.clearAddress();
            }

            public static void clearName(Endpoint message) {
                message.clearName();
            }

            /**
             * Builder over the frozen default; the first change makes a private copy.
             */
            public static EndpointBuilder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Endpoint getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Endpoint> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static Endpoint defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Parses through the shared default; malformed input surfaces as
             * InvalidProtocolBufferException.
             */
            public static Endpoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Endpoint parseFrom(CodedInputStream input) throws IOException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Endpoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Endpoint parseFrom(InputStream input) throws IOException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Endpoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Endpoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Endpoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Route for EndpointBuilder.setPhase; a null Phase throws in the instance method.
             */
            public static void setPhase(Endpoint message, Phase value) {
                message.setPhase(value);
            }

            public static void setAddressBytes(Endpoint message, ByteString value) {
                message.setAddressBytes(value);
            }

            public static void setAddress(Endpoint message, String value) {
                message.setAddress(value);
            }

            /**
             * Inside the null check, the presence bit and the string are set together. A null
             * argument throws before either changes.
             */
            public final void setAddress(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.address_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Decodes the bytes as UTF-8 and stores the text, so getAddressBytes later re-encodes
             * it rather than returning this same ByteString.
             */
            public final void setAddressBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.address_ = value.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Sets bit 4 and the name together; a null argument throws without touching either.
             */
            public final void setName(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.name_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the UTF-8 decoding of the bytes; getNameBytes encodes it again on each read.
             */
            public final void setNameBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.name_ = value.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * -2 clears bit 1 only. 0 is the number of NULL, which getPhase also returns for any
             * number outside the table.
             */
            public final void clearPhase() {
                this.bitField0_ &= -2;
                this.phase_ = 0;
            }

            /**
             * -3 keeps every bit except 2, the address presence bit. The string is reset to the
             * default instance's address, so getAddress returns that value afterwards.
             */
            public final void clearAddress() {
                this.bitField0_ &= -3;
                this.address_ = getDefaultInstance().getAddress();
            }

            /**
             * -5 removes bit 4 alone; the name returns to the default instance's value.
             */
            public final void clearName() {
                this.bitField0_ &= -5;
                this.name_ = getDefaultInstance().getName();
            }

            /**
             * Bit 1 records presence of the phase.
             */
            @Override
            public boolean hasPhase() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * forNumber returns null for numbers outside 0 to 5; NULL is returned in that case, so
             * callers never get null.
             */
            @Override
            public Phase getPhase() {
                Phase convertValue = Phase.forNumber(this.phase_);
                return convertValue == null ? Phase.NULL : convertValue;
            }

            /**
             * Bit 2 records presence of the address.
             */
            @Override
            public boolean hasAddress() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Encodes the stored text anew on each call, so every call creates a new ByteString.
             */
            @Override
            public ByteString getAddressBytes() {
                return ByteString.copyFromUtf8(this.address_);
            }

            /**
             * Dispatch for Endpoint. Stream parsing needs no extension registry because every
             * field is a scalar or a string.
             */
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Endpoint();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        return new EndpointBuilder();
                    // Each field is visited with both presence flags. In a merge, a field set on
                    // the other message overwrites this one's, and the presence bits are ORed so
                    // set fields from either side stay set.
                    case VISIT: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Endpoint other = (Endpoint) arg1;
                        phase_ = visitor.visitInt(hasPhase(), phase_, other.hasPhase(), other.phase_);
                        address_ = visitor.visitString(hasAddress(), address_, other.hasAddress(), other.address_);
                        name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // Reads tags until tag 0 at the end of input, or until parseUnknownField
                    // returns false.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 as a varint (1 << 3 | 0), holding the phase
                                    // number.
                                    if (tag == 8) {
                                        int rawValue = input.readEnum();
                                        // Example: raw value 9 has no Phase constant, so it is
                                        // stored under field 1 among the unknown fields. The
                                        // presence bit and phase_ keep their earlier state, and
                                        // writeTo later emits the number along with the other
                                        // unknown fields.
                                        if (Phase.forNumber(rawValue) == null) {
                                            // Unrecognised phase values are kept as unknown fields
                                            super.mergeVarintField(1, rawValue);
                                            continue;
                                        }
                                        bitField0_ |= 1;
                                        phase_ = rawValue;
                                        continue;
                                    }
                                    // Tag 18 is field 2, length-delimited (2 << 3 | 2). readString
                                    // decodes the address text, and a later occurrence replaces an
                                    // earlier one.
                                    if (tag == 18) {
                                        String s = input.readString();
                                        bitField0_ |= 2;
                                        address_ = s;
                                        continue;
                                    }
                                    // Tag 26 is field 3, length-delimited (3 << 3 | 2), holding
                                    // the name; the last occurrence wins.
                                    if (tag == 26) {
                                        String s = input.readString();
                                        bitField0_ |= 4;
                                        name_ = s;
                                        continue;
                                    }
                                    // Any other tag goes to unknownFields so it survives a later
                                    // write.
                                    if (parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                    case GET_DEFAULT_INSTANCE:
                        break;
                    // Double-checked lazy creation; the volatile PARSER field publishes the
                    // finished parser to other threads.
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (Endpoint.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns the stored text even when hasAddress is false; after construction or
             * clearAddress that text is the default instance's address.
             */
            @Override
            public String getAddress() {
                return this.address_;
            }

            /**
             * Bit 4 records presence of the name.
             */
            @Override
            public boolean hasName() {
                return (this.bitField0_ & 4) == 4;
            }

            /**
             * Returns the stored text whether or not the name is present.
             */
            @Override
            public String getName() {
                return this.name_;
            }

            /**
             * Example: phase ACTIVATED and address "ab" with no name gives computeEnumSize(1, 2) =
             * 2, plus computeStringSize(2, "ab") = 1 tag + 1 length + 2 = 4, so 6 in all before
             * unknown fields.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                // Running total of the set fields; phase is counted first, then address, then
                // name.
                int computedSize;
                if ((bitField0_ & 1) == 1) {
                    computedSize = CodedOutputStream.computeEnumSize(1, phase_);
                } else {
                    computedSize = 0;
                }
                if ((bitField0_ & 2) == 2) {
                    computedSize += CodedOutputStream.computeStringSize(2, getAddress());
                }
                // The name's size is added only when bit 4 is set, and the unknown fields are
                // added in both branches before the total is cached.
                return this.memoizedSerializedSize = ((bitField0_ & 4) == 4
                        ? computedSize + CodedOutputStream.computeStringSize(3, getName()) : computedSize)
                        + unknownFields.getSerializedSize();
            }

            /**
             * UTF-8 encoding of the name, made fresh on each call.
             */
            @Override
            public ByteString getNameBytes() {
                return ByteString.copyFromUtf8(this.name_);
            }

            /**
             * Stores the enum's number; null is rejected before any state changes.
             */
            public final void setPhase(Phase value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.phase_ = value.getNumber();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Fields are written in ascending number order, each only when its presence bit is
             * set, followed by the unknown fields, including any phase numbers the parser did not
             * recognise.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 1) == 1) {
                    output.writeEnum(1, phase_);
                }
                if ((bitField0_ & 2) == 2) {
                    output.writeString(2, getAddress());
                }
                if ((bitField0_ & 4) == 4) {
                    output.writeString(3, getName());
                }
                unknownFields.writeTo(output);
            }

            /**
             * Copies the prototype's set fields into a new builder; the prototype is left as it
             * is.
             */
            public static EndpointBuilder newBuilder(Endpoint prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Parses from a ByteString through the shared default prototype.
             */
            public static Endpoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (Endpoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            /**
             * Builder for Endpoint. Getters read the wrapped instance directly; each setter and
             * clear runs copyOnWrite and then the matching static helper, so the frozen default
             * and any already built Endpoint stay untouched.
             */
            public static final class EndpointBuilder extends GeneratedMessageLite.Builder<Endpoint, EndpointBuilder> implements EndpointOrBuilder {
                @Override
                public boolean hasPhase() {
                    return ((Endpoint) this.instance).hasPhase();
                }

                @Override
                public Phase getPhase() {
                    return ((Endpoint) this.instance).getPhase();
                }

                public EndpointBuilder setPhase(Phase value) {
                    // Copy before writing; without it the change could land on the frozen default
                    // instance.
                    copyOnWrite();
                    Endpoint.setPhase(instance, value);
                    return this;
                }

                @Override
                public ByteString getAddressBytes() {
                    return ((Endpoint) this.instance).getAddressBytes();
                }

                @Override
                public String getAddress() {
                    return ((Endpoint) this.instance).getAddress();
                }

                /**
                 * Takes raw bytes, which are decoded as UTF-8 when they are stored on the copy.
                 */
                public EndpointBuilder setAddressBytes(ByteString value) {
                    copyOnWrite();
                    Endpoint.setAddressBytes(instance, value);
                    return this;
                }

                @Override
                public String getName() {
                    return ((Endpoint) this.instance).getName();
                }

                @Override
                public ByteString getNameBytes() {
                    return ((Endpoint) this.instance).getNameBytes();
                }

                public EndpointBuilder setAddress(String value) {
                    copyOnWrite();
                    Endpoint.setAddress(instance, value);
                    return this;
                }

                public EndpointBuilder setNameBytes(ByteString value) {
                    copyOnWrite();
                    Endpoint.setNameBytes(instance, value);
                    return this;
                }

                public EndpointBuilder setName(String value) {
                    copyOnWrite();
                    Endpoint.setName(instance, value);
                    return this;
                }

                /**
                 * Resets the phase to number 0 and removes its presence bit on the builder's own
                 * copy.
                 */
                public EndpointBuilder clearPhase() {
                    copyOnWrite();
                    Endpoint.clearPhase(instance);
                    return this;
                }

                public EndpointBuilder clearAddress() {
                    copyOnWrite();
                    Endpoint.clearAddress(instance);
                    return this;
                }

                public EndpointBuilder clearName() {
                    copyOnWrite();
                    Endpoint.clearName(instance);
                    return this;
                }

                /**
                 * Wraps the frozen default until the first change forces a copy.
                 */
                public EndpointBuilder() {
                    super(Endpoint.defaultInstance());
                }

                @Override
                public boolean hasAddress() {
                    return ((Endpoint) this.instance).hasAddress();
                }

                @Override
                public boolean hasName() {
                    return ((Endpoint) this.instance).hasName();
                }
            }
        }

        /**
         * Builder for Profile. Reads pass through to the wrapped instance, and each change copies
         * first and then delegates to Profile's static helpers.
         */
        public static final class ProfileBuilder extends GeneratedMessageLite.Builder<Profile, ProfileBuilder> implements ProfileOrBuilder {
            @Override
            public boolean hasValue() {
                return ((Profile) this.instance).hasValue();
            }

            @Override
            public Endpoint getValue() {
                return ((Profile) this.instance).getValue();
            }

            /**
             * Stores builderForValue.build(), so later edits to that Endpoint builder do not
             * appear in this Profile.
             */
            public ProfileBuilder setValue(Endpoint.EndpointBuilder builderForValue) {
                copyOnWrite();
                Profile.setValue(instance, builderForValue);
                return this;
            }

            public ProfileBuilder setValue(Endpoint value) {
                copyOnWrite();
                Profile.setValue(instance, value);
                return this;
            }

            /**
             * Combines the incoming Endpoint with any Endpoint already set, field by field,
             * instead of replacing it.
             */
            public ProfileBuilder mergeValue(Endpoint value) {
                copyOnWrite();
                Profile.mergeValue(instance, value);
                return this;
            }

            /**
             * After this, hasValue is false and getValue returns the empty Endpoint.
             */
            public ProfileBuilder clearValue() {
                copyOnWrite();
                Profile.clearValue(instance);
                return this;
            }

            /**
             * Starts from the frozen default Profile.
             */
            public ProfileBuilder() {
                super(Profile.defaultInstance());
            }
        }

        /**
         * Read view shared by Endpoint and EndpointBuilder; both the text and the Bytes forms of
         * the two strings are offered.
         */
        public interface EndpointOrBuilder extends MessageLiteOrBuilder {
            boolean hasPhase();

            Phase getPhase();

            boolean hasAddress();

            ByteString getAddressBytes();

            String getAddress();

            boolean hasName();

            String getName();

            ByteString getNameBytes();
        }

        /**
         * Phase values with their wire numbers 0 to 5. NULL, number 0, is also what getPhase
         * returns for an unset phase or for a stored number outside the table.
         */
        public enum Phase implements Internal.EnumLite {
            NULL(0),
            REGISTERED(1),
            ACTIVATED(2),
            HAVE_KEY(3),
            NO_KEY(4),
            FINISHED(5);

            /**
             * Plain int copies of the wire numbers. Each must match the argument given to its
             * constant above and the cases in forNumber.
             */
            public static final int NULL_NUMBER = 0;
            public static final int REGISTERED_NUMBER = 1;
            public static final int ACTIVATED_NUMBER = 2;
            public static final int HAVE_KEY_NUMBER = 3;
            public static final int NO_KEY_NUMBER = 4;
            public static final int FINISHED_NUMBER = 5;
            /**
             * Lookup object handed out by internalGetValueMap. It delegates to forNumber, so
             * numbers without a constant map to null.
             */
            private static final Internal.EnumLiteMap<Phase> internalValueMap = new Internal.EnumLiteMap<Phase>() {
                @Override
                public Phase findValueByNumber(int number) {
                    return Phase.forNumber(number);
                }
            };
            /**
             * Wire number given in the constructor and returned by getNumber.
             */
            private final int value;

            Phase(int value) {
                this.value = value;
            }

            /**
             * Maps a wire number to its constant and returns null for anything else, for example 6
             * or -1. Callers choose the fallback: getPhase uses NULL, and the parser keeps the
             * number as an unknown field.
             */
            public static Phase forNumber(int value) {
                switch (value) {
                    case 0:
                        return NULL;
                    case 1:
                        return REGISTERED;
                    case 2:
                        return ACTIVATED;
                    case 3:
                        return HAVE_KEY;
                    case 4:
                        return NO_KEY;
                    case 5:
                        return FINISHED;
                    default:
                        return null;
                }
            }

            /**
             * Returns the wire number that setPhase stores and that writeTo sends.
             */
            @Override
            public final int getNumber() {
                return this.value;
            }

            /**
             * Alias of forNumber, with the same null result for unknown numbers.
             */
            @Deprecated
            public static Phase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Exposes the shared lookup object; each call returns the same instance.
             */
            public static Internal.EnumLiteMap<Phase> internalGetValueMap() {
                return internalValueMap;
            }
        }
    }

    /**
     * Read view shared by Profile and ProfileBuilder; getValue on either never returns null,
     * because both end in Profile.getValue.
     */
    public interface ProfileOrBuilder extends MessageLiteOrBuilder {
        boolean hasValue();

        Profile.Endpoint getValue();
    }
}
