/*
 * Defines a two-level protobuf-lite message: a Container with one optional nested Detail, and a
 * Detail with seven optional string or byte fields plus one int32 count. Each message records
 * which fields are set in a bit mask, and that mask alone decides what hasX returns, what writeTo
 * emits and what getSerializedSize counts. Builders wrap a mutable instance and call copyOnWrite
 * before each change, then forward to the package-level *Internal setters. Parsing, merging,
 * defaults and parser creation all go through dynamicMethod, which the protobuf runtime calls with
 * a MethodToInvoke code. The runtime then reads or writes bytes in standard protobuf wire format.
 */
package com.talrimex.telenormywallet;

/**
 * Only a holder for the message types, their read-only interfaces and an empty extension hook; it
 * keeps no state and is never instantiated for its own use.
 */
public final class ContainerOuterClass {
    /**
     * Top-level message with a single optional field, detail, kept as a Detail reference plus one
     * presence bit; instances come from the builder, the parseFrom family or DEFAULT_INSTANCE.
     */
    public static final class Container extends
            com.google.protobuf.GeneratedMessageLite<
                    Container, Container.ContainerBuilder> implements ContainerOrBuilder {
        /**
         * On the wire the detail field is written with tag (1 << 3) | 2 = 10, field number 1 and
         * length-delimited type, which is the case value MERGE_FROM_STREAM switches on.
         */
        public static final int DETAIL_FIELD_NUMBER = 1;
        // Presence bit for the optional detail field.
        public int bitField0_;
        /**
         * Stays null until something sets or parses a detail, and is set back to null by
         * clearDetailInternal, so code outside should read it through getDetail.
         */
        public com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail detail_;

        /**
         * Presence comes only from the bit, not from detail_ being non-null, so a Detail
         * explicitly set to the default instance still reports true here.
         */
        @java.lang.Override
        public boolean hasDetail() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @java.lang.Override
        public com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail getDetail() {
            // Never returns null: an unset detail reads as Detail's shared default instance, whose
            // strings are "" and whose byte fields are empty.
            return detail_ == null
                    ? com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail.getDefaultInstance()
                    : detail_;
        }

        /**
         * Sets the bit even when value is an empty Detail, so writeTo still emits the field; an
         * empty Detail costs two bytes, tag 10 and length 0.
         */
        public final void setDetailInternal(com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            detail_ = value;
            bitField0_ |= 0x00000001;
        }

        /**
         * Takes the Detail as it stands when build() is called on the given builder; a null
         * builder fails on that call, since no explicit check is made.
         */
        public final void setDetailInternal(
                com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail.DetailBuilder builderForValue) {
            detail_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }

        /**
         * Merges into the current detail, or adopts value outright when there is none yet or it is
         * the shared default, so merging never has to touch the immutable default.
         */
        private void mergeDetailInternal(com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail value) {
            if (detail_ != null &&
                    detail_ != com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail.getDefaultInstance()) {
                // Fields set in value override the same fields here and fields unset in value are
                // kept; for example current title "a", count 3 merged with value count 7 gives
                // title "a", count 7.
                detail_ = com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail.newBuilder(detail_)
                        .mergeFrom(value).buildPartial();
            } else {
                // With nothing stored yet the incoming Detail is kept as is rather than copied
                // through a builder.
                detail_ = value;
            }
            // The bit is set in both branches, so after any merge hasDetail returns true even if
            // value was empty.
            bitField0_ |= 0x00000001;
        }

        /**
         * Clears both the reference and the bit so hasDetail, writeTo and getSerializedSize all
         * treat the field as absent again.
         */
        private void clearDetailInternal() {
            detail_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        /**
         * Writes set fields in field-number order and then any unknown fields kept from parsing,
         * so bytes this type does not understand survive a parse and write round trip.
         */
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // An unset detail writes nothing at all, which is how a reader tells unset apart from
            // an empty Detail.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // writeMessage emits the tag, then the nested size as a varint, then the nested
                // bytes, and so needs the nested message's getSerializedSize.
                output.writeMessage(1, getDetail());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means
         * not yet computed; later calls return the cache, so it reflects the fields as they were
         * on the first call.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeMessageSize adds one tag byte, the varint of the nested length and the
                // nested length itself; a Detail of 5 bytes gives 1 + 1 + 5 = 7.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getDetail());
            }
            // Unknown fields are counted too, so the total matches exactly what writeTo produces.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype for a new
         * mutable instance and reads one message spanning the whole input, throwing
         * InvalidProtocolBufferException on malformed bytes.
         */
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry overloads pass it down to MERGE_FROM_STREAM, though this message declares
         * no extensions for it to resolve.
         */
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Stream overloads read to end of stream, so a stream holding several messages back to
         * back must use parseDelimitedFrom instead.
         */
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, letting
         * several messages share one stream.
         */
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * CodedInputStream overloads let a caller reuse a stream it already positioned, for
         * example inside a larger message.
         */
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(
                com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.talrimex.telenormywallet.ContainerOuterClass.Container parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * A builder starting from the empty default; its first setter call copies the instance so
         * the shared default is never changed.
         */
        public static ContainerBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default and merges prototype into it, so the builder begins with every
         * field prototype has set.
         */
        public static ContainerBuilder newBuilder(com.talrimex.telenormywallet.ContainerOuterClass.Container prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Nested message with eight optional fields whose presence bits run from 0x01 for title to
         * 0x80 for count; unset strings read as "", unset bytes as empty and unset count as 0.
         */
        public static final class Detail extends
                com.google.protobuf.GeneratedMessageLite<
                        Detail, Detail.DetailBuilder> implements DetailOrBuilder {
            /**
             * Non-null defaults here let getters return field values directly without null checks
             * and make the clear methods restore exactly these values.
             */
            public Detail() {
                title_ = "";
                subtitle_ = "";
                payload_ = com.google.protobuf.ByteString.EMPTY;
                extra_ = com.google.protobuf.ByteString.EMPTY;
                author_ = "";
                source_ = "";
                category_ = "";
            }
            // Presence bits for the optional fields below.
            public int bitField0_;
            public static final int TITLE_FIELD_NUMBER = 1;
            /**
             * Holds "" when unset, so only hasTitle tells an unset title apart from one explicitly
             * set to the empty string.
             */
            public java.lang.String title_;
            @java.lang.Override
            public boolean hasTitle() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            @java.lang.Override
            public java.lang.String getTitle() {
                return title_;
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getTitleBytes() {
                // Encodes afresh from the stored String on each call; no UTF-8 copy is cached
                // alongside it.
                return com.google.protobuf.ByteString.copyFromUtf8(title_);
            }
            /**
             * Sets the bit before storing, and a null value throws before either happens, leaving
             * the message unchanged.
             */
            private void setTitleInternal(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                title_ = value;
            }
            /**
             * Decodes the bytes as UTF-8 into a String, so the value is stored only in decoded
             * form and getTitleBytes re-encodes it.
             */
            private void setTitleBytesInternal(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                title_ = value.toStringUtf8();
            }
            /**
             * Clears only bit 0x01; for example a mask of 0x05, title and payload, becomes 0x05 &
             * ~0x01 = 0x04 and leaves payload set.
             */
            public final void clearTitleInternal() {
                bitField0_ = (bitField0_ & ~0x00000001);
                title_ = getDefaultInstance().getTitle();
            }

            public static final int SUBTITLE_FIELD_NUMBER = 2;
            /**
             * Same scheme as title with bit 0x02 and wire tag (2 << 3) | 2 = 18.
             */
            public java.lang.String subtitle_;
            @java.lang.Override
            public boolean hasSubtitle() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            @java.lang.Override
            public java.lang.String getSubtitle() {
                return subtitle_;
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getSubtitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(subtitle_);
            }
            /**
             * Null is rejected before the bit changes, so a failed call leaves hasSubtitle as it
             * was.
             */
            private void setSubtitleInternal(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                subtitle_ = value;
            }
            /**
             * UTF-8 bytes are decoded on the way in, matching what MERGE_FROM_STREAM stores for
             * tag 18.
             */
            private void setSubtitleBytesInternal(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                subtitle_ = value.toStringUtf8();
            }
            /**
             * Restores "" from the default instance and clears bit 0x02 without touching any other
             * field.
             */
            public final void clearSubtitleInternal() {
                bitField0_ = (bitField0_ & ~0x00000002);
                subtitle_ = getDefaultInstance().getSubtitle();
            }

            public static final int PAYLOAD_FIELD_NUMBER = 3;
            /**
             * Raw bytes with bit 0x04 and wire tag 26; ByteString is immutable, so the stored
             * value is shared as given.
             */
            public com.google.protobuf.ByteString payload_;
            @java.lang.Override
            public boolean hasPayload() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            @java.lang.Override
            public com.google.protobuf.ByteString getPayload() {
                return payload_;
            }
            /**
             * Unlike the string setters there is no text form, so the value is stored and later
             * written unchanged.
             */
            public final void setPayloadInternal(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                payload_ = value;
            }
            /**
             * Resets to the empty ByteString held by the default instance and clears bit 0x04.
             */
            public final void clearPayloadInternal() {
                bitField0_ = (bitField0_ & ~0x00000004);
                payload_ = getDefaultInstance().getPayload();
            }

            public static final int EXTRA_FIELD_NUMBER = 4;
            /**
             * Second raw byte field, bit 0x08 and wire tag 34, handled exactly like payload.
             */
            public com.google.protobuf.ByteString extra_;
            @java.lang.Override
            public boolean hasExtra() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            @java.lang.Override
            public com.google.protobuf.ByteString getExtra() {
                return extra_;
            }
            /**
             * A null value throws before bit 0x08 is set.
             */
            public final void setExtraInternal(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                extra_ = value;
            }
            /**
             * Resets to the default's empty bytes and clears bit 0x08.
             */
            public final void clearExtraInternal() {
                bitField0_ = (bitField0_ & ~0x00000008);
                extra_ = getDefaultInstance().getExtra();
            }

            public static final int AUTHOR_FIELD_NUMBER = 5;
            /**
             * Text field with bit 0x10 and wire tag (5 << 3) | 2 = 42.
             */
            public java.lang.String author_;
            @java.lang.Override
            public boolean hasAuthor() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            @java.lang.Override
            public java.lang.String getAuthor() {
                return author_;
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getAuthorBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(author_);
            }
            /**
             * Same null rule and bit order as the title setter, using bit 0x10.
             */
            public final void setAuthorInternal(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                author_ = value;
            }
            /**
             * Decodes the given bytes as UTF-8 before storing, like the other *BytesInternal
             * setters.
             */
            public final void setAuthorBytesInternal(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                author_ = value.toStringUtf8();
            }
            /**
             * Resets author to "" and clears bit 0x10 only.
             */
            public final void clearAuthorInternal() {
                bitField0_ = (bitField0_ & ~0x00000010);
                author_ = getDefaultInstance().getAuthor();
            }

            public static final int SOURCE_FIELD_NUMBER = 6;
            /**
             * Text field with bit 0x20 and wire tag 50.
             */
            public java.lang.String source_;
            @java.lang.Override
            public boolean hasSource() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            @java.lang.Override
            public java.lang.String getSource() {
                return source_;
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getSourceBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(source_);
            }
            /**
             * Throws on null, otherwise marks bit 0x20 and stores the value.
             */
            public final void setSourceInternal(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                source_ = value;
            }
            /**
             * Decodes the UTF-8 bytes and marks bit 0x20.
             */
            public final void setSourceBytesInternal(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                source_ = value.toStringUtf8();
            }
            /**
             * Resets source to "" and clears bit 0x20.
             */
            public final void clearSourceInternal() {
                bitField0_ = (bitField0_ & ~0x00000020);
                source_ = getDefaultInstance().getSource();
            }

            public static final int CATEGORY_FIELD_NUMBER = 7;
            /**
             * Text field with bit 0x40 and wire tag 58.
             */
            public java.lang.String category_;
            @java.lang.Override
            public boolean hasCategory() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            @java.lang.Override
            public java.lang.String getCategory() {
                return category_;
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getCategoryBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(category_);
            }
            /**
             * Throws on null, otherwise marks bit 0x40 and stores the value.
             */
            public final void setCategoryInternal(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                category_ = value;
            }
            /**
             * Decodes the UTF-8 bytes and marks bit 0x40.
             */
            public final void setCategoryBytesInternal(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                category_ = value.toStringUtf8();
            }
            /**
             * Resets category to "" and clears bit 0x40.
             */
            public final void clearCategoryInternal() {
                bitField0_ = (bitField0_ & ~0x00000040);
                category_ = getDefaultInstance().getCategory();
            }

            public static final int COUNT_FIELD_NUMBER = 8;
            /**
             * Varint field with bit 0x80 and wire tag (8 << 3) | 0 = 64; 0 is both the unset
             * reading and a value that can be set.
             */
            public int count_;
            @java.lang.Override
            public boolean hasCount() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            @java.lang.Override
            public int getCount() {
                return count_;
            }
            /**
             * No null check is needed for a primitive, so this always marks bit 0x80, even when
             * value is 0.
             */
            private void setCountInternal(int value) {
                bitField0_ |= 0x00000080;
                count_ = value;
            }
            public final void clearCountInternal() {
                bitField0_ = (bitField0_ & ~0x00000080);
                // Writes 0 directly instead of reading the default instance, which gives the same
                // value.
                count_ = 0;
            }

            /**
             * Writes set fields in ascending field number, each guarded by its own bit, then
             * unknown fields; an unset field costs no bytes.
             */
            @java.lang.Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    // Strings are written as tag, UTF-8 byte length and bytes; title "abc" becomes
                    // 10, 3 and the three characters.
                    output.writeString(1, getTitle());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeString(2, getSubtitle());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    // Byte fields go straight from the stored ByteString with the same
                    // length-prefixed layout as strings.
                    output.writeBytes(3, payload_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.writeBytes(4, extra_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    output.writeString(5, getAuthor());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    output.writeString(6, getSource());
                }
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    output.writeString(7, getCategory());
                }
                if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    // writeInt32 sign-extends negatives, so count 5 takes one byte after the tag
                    // while count -1 takes ten.
                    output.writeInt32(8, count_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * Same once-only caching as Container's size; each term mirrors one branch of writeTo
             * so the two stay in step.
             */
            @java.lang.Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    // computeStringSize counts tag, length varint and UTF-8 bytes: title "abc"
                    // gives 1 + 1 + 3 = 5.
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(1, getTitle());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(2, getSubtitle());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBytesSize(3, payload_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBytesSize(4, extra_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(5, getAuthor());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(6, getSource());
                }
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(7, getCategory());
                }
                if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    // computeInt32Size(8, 5) is 1 + 1 = 2, and any negative count gives 1 + 10 =
                    // 11.
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(8, count_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * The parseFrom family matches Container's and uses this class's DEFAULT_INSTANCE as
             * prototype.
             */
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads a length varint first and then only that many bytes as one Detail.
             */
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Fresh builder over the default Detail; nothing is copied until the first setter
             * runs.
             */
            public static DetailBuilder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Builder preloaded with every field prototype has set, through the same merge as
             * VISIT.
             */
            public static DetailBuilder newBuilder(com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Parses from a stream the caller already holds, leaving it positioned after the
             * message.
             */
            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(
                    com.google.protobuf.CodedInputStream input) throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Single entry point the runtime uses for creation, merging, parsing, defaults and the
             * parser; an operation with no case here falls to the final throw.
             */
            @java.lang.Override
            public final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    // A new instance with constructor defaults and no bits set, which the runtime
                    // then fills by merging or parsing.
                    case NEW_MUTABLE_INSTANCE: {
                        return new com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail();
                    }
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    // Builders wrap DEFAULT_INSTANCE and copy it only on first write.
                    case NEW_BUILDER: {
                        return new DetailBuilder();
                    }
                    // The runtime passes the visitor in arg0 and the other message in arg1, and
                    // each field is visited with both presence flags so the visitor can choose
                    // which value to keep.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail other = (com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail) arg1;
                        // For a merge the result is other's title when other has it, otherwise
                        // this title is kept.
                        title_ = visitor.visitString(
                                hasTitle(), title_,
                                other.hasTitle(), other.title_);
                        subtitle_ = visitor.visitString(
                                hasSubtitle(), subtitle_,
                                other.hasSubtitle(), other.subtitle_);
                        payload_ = visitor.visitByteString(
                                hasPayload(), payload_,
                                other.hasPayload(), other.payload_);
                        extra_ = visitor.visitByteString(
                                hasExtra(), extra_,
                                other.hasExtra(), other.extra_);
                        author_ = visitor.visitString(
                                hasAuthor(), author_,
                                other.hasAuthor(), other.author_);
                        source_ = visitor.visitString(
                                hasSource(), source_,
                                other.hasSource(), other.source_);
                        category_ = visitor.visitString(
                                hasCategory(), category_,
                                other.hasCategory(), other.category_);
                        // The int field goes through visitInt with the same presence-based choice
                        // as the string and byte fields.
                        count_ = visitor.visitInt(
                                hasCount(), count_,
                                other.hasCount(), other.count_);
                        // Only a merge changes presence: the masks are joined, so 0x01 | 0x82
                        // gives 0x83, and any other visitor leaves the bits as they are.
                        if (visitor == MergeFromVisitor
                                .INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // Reads tag after tag into this instance until end of input or an end-group
                    // tag, setting each field's bit as its value is read.
                    case MERGE_FROM_STREAM: {
                        com.google.protobuf.CodedInputStream input =
                                (com.google.protobuf.CodedInputStream) arg0;
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                                (com.google.protobuf.ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // A tag is the field number shifted left three bits plus the wire
                                // type, so 10 means field 1 length-delimited and 64 means field 8
                                // varint.
                                int tag = input.readTag();
                                switch (tag) {
                                    // readTag returns 0 at end of input, which ends the loop
                                    // normally.
                                    case 0:
                                        done = true;
                                        break;
                                    // An unrecognised tag is kept as an unknown field so writeTo
                                    // can emit it again; a false return marks an end-group tag and
                                    // stops reading.
                                    default: {
                                        if (!parseUnknownField(tag, input))
                                            done = true;
                                        break;
                                    }
                                    case 10: {
                                        // The string is read before its bit is set, so a read
                                        // failure leaves the bit unchanged.
                                        java.lang.String s = input.readString();
                                        bitField0_ |= 0x00000001;
                                        title_ = s;
                                        break;
                                    }
                                    case 18: {
                                        java.lang.String s = input.readString();
                                        bitField0_ |= 0x00000002;
                                        subtitle_ = s;
                                        break;
                                    }
                                    case 26: {
                                        // For byte fields the bit is set before the read, so a
                                        // failing read leaves the bit on with the old value.
                                        bitField0_ |= 0x00000004;
                                        payload_ = input.readBytes();
                                        break;
                                    }
                                    case 34: {
                                        bitField0_ |= 0x00000008;
                                        extra_ = input.readBytes();
                                        break;
                                    }
                                    case 42: {
                                        java.lang.String s = input.readString();
                                        bitField0_ |= 0x00000010;
                                        author_ = s;
                                        break;
                                    }
                                    case 50: {
                                        java.lang.String s = input.readString();
                                        bitField0_ |= 0x00000020;
                                        source_ = s;
                                        break;
                                    }
                                    case 58: {
                                        java.lang.String s = input.readString();
                                        bitField0_ |= 0x00000040;
                                        category_ = s;
                                        break;
                                    }
                                    // A repeated occurrence of a tag simply overwrites the field,
                                    // so the last value in the stream wins.
                                    case 64: {
                                        bitField0_ |= 0x00000080;
                                        count_ = input.readInt32();
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partly filled message travels with the exception, and wrapping
                            // is needed because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // A plain I/O error is turned into InvalidProtocolBufferException with
                            // the same message before wrapping, so callers see one exception type.
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                        // Falls through to return the default instance.
                    }
                    // Also reached after a stream merge finishes, so that operation returns the
                    // shared default and not this.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked locking: the volatile PARSER is read without a lock, and
                        // only the first callers synchronize and build it, so at most one parser
                        // is installed.
                        if (PARSER == null) {
                            synchronized (com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail.class) {
                                if (PARSER == null) {
                                    PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                // Reached only for a MethodToInvoke value with no case above.
                throw new UnsupportedOperationException();
            }


            /**
             * Created once when the class loads, shared by all callers, and used as the prototype
             * for new instances, builders, parsers and cleared field values.
             */
            public static final com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail();
                // Called on the default before anything else can reach it, through the static
                // initializer.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Filled lazily by GET_PARSER; volatile so a parser stored by one thread is seen fully
             * built by the others.
             */
            public static volatile com.google.protobuf.Parser<Detail> PARSER;

            /**
             * Goes through the runtime, which asks dynamicMethod for GET_PARSER and so builds the
             * shared parser on first use.
             */
            public static com.google.protobuf.Parser<Detail> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Mutable front end for Detail: getters read the wrapped instance directly, and each
             * change first calls copyOnWrite so a Detail already handed out by build() is not
             * altered.
             */
            public static final class DetailBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail, DetailBuilder>
                    implements
                    com.talrimex.telenormywallet.ContainerOuterClass.Container.DetailOrBuilder {
                /**
                 * Starts from the shared default; copyOnWrite replaces it with a private copy
                 * before any change.
                 */
                public DetailBuilder() {
                    super(DEFAULT_INSTANCE);
                }

                @java.lang.Override
                public boolean hasTitle() {
                    // Reads need no copy, since they do not change the wrapped instance.
                    return instance.hasTitle();
                }
                @java.lang.Override
                public java.lang.String getTitle() {
                    return instance.getTitle();
                }
                @java.lang.Override
                public com.google.protobuf.ByteString getTitleBytes() {
                    return instance.getTitleBytes();
                }
                /**
                 * A null value throws inside setTitleInternal after the copy has been made, so the
                 * builder keeps its old title.
                 */
                public DetailBuilder setTitle(java.lang.String value) {
                    copyOnWrite();
                    instance.setTitleInternal(value);
                    return this;
                }
                /**
                 * Value is decoded from UTF-8 bytes by the instance setter.
                 */
                public DetailBuilder setTitleBytes(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setTitleBytesInternal(value);
                    return this;
                }
                /**
                 * Returns the builder so calls can be chained, as every setter here does.
                 */
                public DetailBuilder clearTitle() {
                    copyOnWrite();
                    instance.clearTitleInternal();
                    return this;
                }

                @java.lang.Override
                public boolean hasSubtitle() {
                    return instance.hasSubtitle();
                }
                @java.lang.Override
                public java.lang.String getSubtitle() {
                    return instance.getSubtitle();
                }
                @java.lang.Override
                public com.google.protobuf.ByteString getSubtitleBytes() {
                    return instance.getSubtitleBytes();
                }
                /**
                 * Same copy-then-delegate pattern as setTitle, for bit 0x02.
                 */
                public DetailBuilder setSubtitle(java.lang.String value) {
                    copyOnWrite();
                    instance.setSubtitleInternal(value);
                    return this;
                }
                public DetailBuilder setSubtitleBytes(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setSubtitleBytesInternal(value);
                    return this;
                }
                /**
                 * Clears bit 0x02 and restores "" on the builder's own copy.
                 */
                public DetailBuilder clearSubtitle() {
                    copyOnWrite();
                    instance.clearSubtitleInternal();
                    return this;
                }

                @java.lang.Override
                public boolean hasPayload() {
                    return instance.hasPayload();
                }
                @java.lang.Override
                public com.google.protobuf.ByteString getPayload() {
                    return instance.getPayload();
                }
                /**
                 * Stores the bytes as given after a null check in setPayloadInternal.
                 */
                public DetailBuilder setPayload(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPayloadInternal(value);
                    return this;
                }
                /**
                 * Clears bit 0x04 so the built message omits field 3.
                 */
                public DetailBuilder clearPayload() {
                    copyOnWrite();
                    instance.clearPayloadInternal();
                    return this;
                }

                @java.lang.Override
                public boolean hasExtra() {
                    return instance.hasExtra();
                }
                @java.lang.Override
                public com.google.protobuf.ByteString getExtra() {
                    return instance.getExtra();
                }
                /**
                 * Stores the bytes after a null check, marking bit 0x08.
                 */
                public DetailBuilder setExtra(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setExtraInternal(value);
                    return this;
                }
                /**
                 * Clears bit 0x08 so the built message omits field 4.
                 */
                public DetailBuilder clearExtra() {
                    copyOnWrite();
                    instance.clearExtraInternal();
                    return this;
                }

                @java.lang.Override
                public boolean hasAuthor() {
                    return instance.hasAuthor();
                }
                @java.lang.Override
                public java.lang.String getAuthor() {
                    return instance.getAuthor();
                }
                @java.lang.Override
                public com.google.protobuf.ByteString getAuthorBytes() {
                    return instance.getAuthorBytes();
                }
                /**
                 * Delegates to setAuthorInternal, which throws on null and marks bit 0x10.
                 */
                public DetailBuilder setAuthor(java.lang.String value) {
                    copyOnWrite();
                    instance.setAuthorInternal(value);
                    return this;
                }
                public DetailBuilder setAuthorBytes(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setAuthorBytesInternal(value);
                    return this;
                }
                /**
                 * Clears bit 0x10 and restores "".
                 */
                public DetailBuilder clearAuthor() {
                    copyOnWrite();
                    instance.clearAuthorInternal();
                    return this;
                }

                @java.lang.Override
                public boolean hasSource() {
                    return instance.hasSource();
                }
                @java.lang.Override
                public java.lang.String getSource() {
                    return instance.getSource();
                }
                @java.lang.Override
                public com.google.protobuf.ByteString getSourceBytes() {
                    return instance.getSourceBytes();
                }
                /**
                 * Delegates to setSourceInternal, which throws on null and marks bit 0x20.
                 */
                public DetailBuilder setSource(java.lang.String value) {
                    copyOnWrite();
                    instance.setSourceInternal(value);
                    return this;
                }
                public DetailBuilder setSourceBytes(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setSourceBytesInternal(value);
                    return this;
                }
                /**
                 * Clears bit 0x20 and restores "".
                 */
                public DetailBuilder clearSource() {
                    copyOnWrite();
                    instance.clearSourceInternal();
                    return this;
                }

                @java.lang.Override
                public boolean hasCategory() {
                    return instance.hasCategory();
                }
                @java.lang.Override
                public java.lang.String getCategory() {
                    return instance.getCategory();
                }
                @java.lang.Override
                public com.google.protobuf.ByteString getCategoryBytes() {
                    return instance.getCategoryBytes();
                }
                /**
                 * Delegates to setCategoryInternal, which throws on null and marks bit 0x40.
                 */
                public DetailBuilder setCategory(java.lang.String value) {
                    copyOnWrite();
                    instance.setCategoryInternal(value);
                    return this;
                }
                public DetailBuilder setCategoryBytes(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setCategoryBytesInternal(value);
                    return this;
                }
                /**
                 * Clears bit 0x40 and restores "".
                 */
                public DetailBuilder clearCategory() {
                    copyOnWrite();
                    instance.clearCategoryInternal();
                    return this;
                }

                @java.lang.Override
                public boolean hasCount() {
                    return instance.hasCount();
                }
                @java.lang.Override
                public int getCount() {
                    return instance.getCount();
                }
                /**
                 * Sets bit 0x80 even for 0, so a count explicitly set to zero is still written,
                 * costing two bytes.
                 */
                public DetailBuilder setCount(int value) {
                    copyOnWrite();
                    instance.setCountInternal(value);
                    return this;
                }
                /**
                 * Clears bit 0x80 and zeroes the value, so field 8 is left out of the output.
                 */
                public DetailBuilder clearCount() {
                    copyOnWrite();
                    instance.clearCountInternal();
                    return this;
                }
            }
        }


        /**
         * Read-only view shared by Detail and DetailBuilder, so code can read fields without
         * knowing which of the two it holds.
         */
        public interface DetailOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            boolean hasTitle();
            java.lang.String getTitle();
            com.google.protobuf.ByteString
            getTitleBytes();

            boolean hasSubtitle();
            java.lang.String getSubtitle();
            com.google.protobuf.ByteString
            getSubtitleBytes();

            boolean hasPayload();
            com.google.protobuf.ByteString getPayload();

            boolean hasExtra();
            com.google.protobuf.ByteString getExtra();

            boolean hasAuthor();
            java.lang.String getAuthor();
            com.google.protobuf.ByteString
            getAuthorBytes();

            boolean hasSource();
            java.lang.String getSource();
            com.google.protobuf.ByteString
            getSourceBytes();

            boolean hasCategory();
            java.lang.String getCategory();
            com.google.protobuf.ByteString
            getCategoryBytes();

            boolean hasCount();
            int getCount();

        }
        /**
         * Mutable front end for Container; each change calls copyOnWrite first and then the
         * matching *Internal method on its own copy.
         */
        public  static final class ContainerBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.talrimex.telenormywallet.ContainerOuterClass.Container, ContainerBuilder>
                implements
                com.talrimex.telenormywallet.ContainerOuterClass.ContainerOrBuilder {
            /**
             * Starts from the shared empty Container and copies it before the first change.
             */
            public ContainerBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasDetail() {
                return instance.hasDetail();
            }
            @java.lang.Override
            public com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail getDetail() {
                return instance.getDetail();
            }

            /**
             * Builds the given DetailBuilder at call time and stores the result.
             */
            public ContainerBuilder setDetail(com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail.DetailBuilder builderForValue) {
                copyOnWrite();
                instance.setDetailInternal(builderForValue);
                return this;
            }
            /**
             * Replaces any existing detail wholesale, with no merging.
             */
            public ContainerBuilder setDetail(com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail value) {
                copyOnWrite();
                instance.setDetailInternal(value);
                return this;
            }
            /**
             * Unlike setDetail, keeps fields of the current detail that value leaves unset.
             */
            public ContainerBuilder mergeDetail(com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail value) {
                copyOnWrite();
                instance.mergeDetailInternal(value);
                return this;
            }
            /**
             * Resets the detail to unset, so getDetail falls back to the default Detail.
             */
            public ContainerBuilder clearDetail() {
                copyOnWrite();
                instance.clearDetailInternal();
                return this;
            }
        }
        /**
         * Same dispatch as Detail's, with a single message field to visit and parse.
         */
        @java.lang.Override
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.talrimex.telenormywallet.ContainerOuterClass.Container();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new ContainerBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    com.talrimex.telenormywallet.ContainerOuterClass.Container other = (com.talrimex.telenormywallet.ContainerOuterClass.Container) arg1;
                    // visitMessage combines the two nested Details under the visitor's rules, for
                    // a merge merging other's detail into this one.
                    detail_ = visitor.visitMessage(detail_, other.detail_);
                    // As in Detail, only a merge joins the presence masks.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input))
                                        done = true;
                                    break;
                                }
                                // Tag 10 is field 1 length-delimited: a size varint followed by
                                // that many bytes parsed as a Detail.
                                case 10: {
                                    // If a detail is already present its builder is captured
                                    // first, so a second occurrence of field 1 is merged into it
                                    // rather than replacing it.
                                    com.google.protobuf.GeneratedMessageLite.Builder builder =
                                            (((bitField0_ & 0x00000001) == 0x00000001)) ? detail_.toBuilder() : null;
                                    detail_ = (com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail)input.readMessage(
                                            com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail.parser(), extensionRegistry);
                                    if (builder != null) {
                                        // Fields set in the newly read Detail override the earlier
                                        // one, and fields it leaves unset keep their earlier
                                        // values.
                                        builder.mergeFrom(detail_);
                                        detail_ = (com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail)builder.buildPartial();
                                    }
                                    // Bit set after the read so a failed nested parse leaves
                                    // presence as it was.
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // As in Detail, the partly filled message rides on the exception, wrapped
                        // because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Falls through to return the default instance.
                }
                // Also the result returned after a stream merge finishes.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily built once under the class lock and published through the volatile
                    // PARSER.
                    if (PARSER == null) {
                        synchronized (com.talrimex.telenormywallet.ContainerOuterClass.Container.class) {
                            if (PARSER == null) {
                                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a MethodToInvoke value with no case above.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty Container, prototype for builders, new instances and parsing.
         */
        public static final com.talrimex.telenormywallet.ContainerOuterClass.Container DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new com.talrimex.telenormywallet.ContainerOuterClass.Container();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.talrimex.telenormywallet.ContainerOuterClass.Container getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled lazily by GET_PARSER; volatile so other threads see it fully built.
         */
        public static volatile com.google.protobuf.Parser<Container> PARSER;

        /**
         * Goes through the runtime to GET_PARSER, creating the shared parser on first call.
         */
        public static com.google.protobuf.Parser<Container> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view shared by Container and ContainerBuilder.
     */
    public interface ContainerOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasDetail();
        com.talrimex.telenormywallet.ContainerOuterClass.Container.Detail getDetail();
    }

    /**
     * No extensions are declared here, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

}
