/*
 * Defines protocol buffer lite messages for a nested wallet structure and encodes them on the
 * wire: an Envelope optionally holds one Payload, a Payload holds an optional sequence and a list
 * of Record entries, a Holder optionally holds a Label with a name, and a Record carries a code,
 * an amount, a title and a timestamp. Each message keeps a bitField with one bit per optional
 * field, so whether a field is present is tracked apart from its stored value. writeTo and
 * getSerializedSize emit only fields whose bit is set, followed by any unknown fields kept from
 * parsing. Creation, merging, stream parsing and parser lookup all run through each class's
 * dynamicMethod, which the GeneratedMessageLite base calls with a MethodToInvoke selector.
 * Messages are changed through their Builder, which calls copyOnWrite and then the message's own
 * field setters.
 */
package com.talrimex.telenormywallet;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

/**
 * A holder class with no state; all data lives in the nested message types.
 */
public final class WalletMessages {
	/**
	 * Adds nothing to the registry, because none of the messages here declares extensions, so the
	 * registry passed in is left as it was.
	 */
	public static void registerExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Read view shared by Envelope and its builder, so code can inspect either one through the
	 * same methods.
	 */
	public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
		boolean hasPayload();

		WalletMessages.Envelope.Payload getPayload();
	}

	/**
	 * Message whose single optional field 1 is a Payload; bit 1 of bitField records whether it was
	 * set, and getPayload substitutes the empty default Payload when it was not.
	 */
	public static final class Envelope extends GeneratedMessageLite<WalletMessages.Envelope, WalletMessages.Envelope.EnvelopeBuilder> implements WalletMessages.EnvelopeOrBuilder {
		public Envelope() {
		}

		/**
		 * Read view shared by Payload and PayloadBuilder, covering the sequence and the repeated
		 * records.
		 */
		public interface PayloadOrBuilder extends MessageLiteOrBuilder {
			boolean hasSequence();

			long getSequence();

			List<WalletMessages.Record> getRecordsList();

			WalletMessages.Record getRecords(int index);

			int getRecordsCount();
		}

		/**
		 * Holds an optional sint64 sequence (field 1, bit 1) and a repeated list of Record
		 * messages (field 2); the list has no presence bit, so an empty list and an absent field
		 * look the same.
		 */
		public static final class Payload extends GeneratedMessageLite<WalletMessages.Envelope.Payload, WalletMessages.Envelope.Payload.PayloadBuilder> implements WalletMessages.Envelope.PayloadOrBuilder {
			/**
			 * Only bit 1 is used here, for sequence; whether records are present is shown by the
			 * list's size alone.
			 */
			public int bitField;
			public static final int SEQUENCE_FIELD_NUMBER = 1;
			/**
			 * Meaningful only while bit 1 is set; clearing resets it to 0 as well as dropping the
			 * bit.
			 */
			public long sequence;
			public static final int RECORDS_FIELD_NUMBER = 2;
			/**
			 * Starts as the shared empty list, which is not modifiable, so every mutator below
			 * goes through ensureRecordsMutable before changing it.
			 */
			public Internal.ProtobufList<WalletMessages.Record> records;
			/**
			 * Shared empty Payload used as the parse prototype, as the seed for every new builder
			 * and as the value Envelope.getPayload returns when no payload is set.
			 */
			public static final WalletMessages.Envelope.Payload DEFAULT_INSTANCE = new WalletMessages.Envelope.Payload();
			/**
			 * Created lazily under a lock in dynamicMethod; volatile so a thread that reads a
			 * non-null value also sees the fully built parser.
			 */
			public static volatile Parser<WalletMessages.Envelope.Payload> PARSER;

			public Payload() {
				// Every new Payload, DEFAULT_INSTANCE included, begins with the shared empty list;
				// a private copy replaces it on the first change.
				this.records = emptyProtobufList();
			}

			@Override
			public boolean hasSequence() {
				// Tests bit 1, so a sequence explicitly set to 0 still reports true while a
				// cleared one reports false.
				return (this.bitField & 1) == 1;
			}

			@Override
			public long getSequence() {
				return this.sequence;
			}

			public final void setSequenceField(long value) {
				// The bit is set along with the value; no range check is made, so any long,
				// negative ones included, is accepted.
				this.bitField |= 1;
				this.sequence = value;
			}

			public final void clearSequenceField() {
				// -2 is all ones except the lowest bit, so this clears only the sequence flag; for
				// example bitField 1 becomes 0.
				this.bitField &= -2;
				this.sequence = 0L;
			}

			@Override
			public List<WalletMessages.Record> getRecordsList() {
				// Returns the backing list without a copy; on a built message that list has been
				// frozen by MAKE_IMMUTABLE.
				return this.records;
			}

			/**
			 * The same list again, typed as read views for callers that accept either a Record or
			 * its builder.
			 */
			public List<? extends WalletMessages.RecordOrBuilder> getRecordsOrBuilderList() {
				return this.records;
			}

			@Override
			public int getRecordsCount() {
				return this.records.size();
			}

			@Override
			public WalletMessages.Record getRecords(int index) {
				// Index must lie between 0 and size minus 1; outside that the list throws
				// IndexOutOfBoundsException, as List.get does.
				return (WalletMessages.Record)this.records.get(index);
			}

			public WalletMessages.RecordOrBuilder getRecordsOrBuilder(int index) {
				return this.records.get(index);
			}

			/**
			 * Replaces an unmodifiable list, such as the shared empty one or one frozen by
			 * makeImmutable, with a modifiable copy, so edits never reach a list another message
			 * holds; once copied it stays modifiable until frozen again.
			 */
			public final void ensureRecordsMutable() {
				if (!this.records.isModifiable()) {
					this.records = mutableCopy(this.records);
				}

			}

			public final void setRecordField(int index, WalletMessages.Record value) {
				// Null is rejected before the list is touched, so a failed call leaves records
				// exactly as they were.
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureRecordsMutable();
					this.records.set(index, value);
				}
			}

			/**
			 * The builder is built at call time, so later edits to that builder do not change this
			 * entry; a null builder fails inside build after the list has been copied but before
			 * any entry changes.
			 */
			public final void setRecordFromBuilderField(int index, WalletMessages.Record.RecordBuilder builderForValue) {
				this.ensureRecordsMutable();
				this.records.set(index, builderForValue.build());
			}

			/**
			 * Appends at the end; duplicates are kept, so the same Record may appear any number of
			 * times.
			 */
			public final void addRecordInstance(WalletMessages.Record value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureRecordsMutable();
					this.records.add(value);
				}
			}

			public final void addRecordBuilderInstance(WalletMessages.Record.RecordBuilder builderForValue) {
				this.ensureRecordsMutable();
				this.records.add(builderForValue.build());
			}

			/**
			 * Shifts the entry at index and all later ones up by one; index may equal the size,
			 * which appends, as List.add with an index allows.
			 */
			public final void insertRecordInstance(int index, WalletMessages.Record value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureRecordsMutable();
					this.records.add(index, value);
				}
			}

			/**
			 * Same insertion rule as above, with the value taken from builderForValue.build() at
			 * call time.
			 */
			public final void insertRecordBuilderInstance(int index, WalletMessages.Record.RecordBuilder builderForValue) {
				this.ensureRecordsMutable();
				this.records.add(index, builderForValue.build());
			}

			/**
			 * Delegates to the library's addAll, which appends the values in iteration order after
			 * the existing entries.
			 */
			public final void addAllRecordsInstance(Iterable<? extends WalletMessages.Record> values) {
				this.ensureRecordsMutable();
				AbstractMessageLite.addAll(values, this.records);
			}

			public final void clearRecordsField() {
				// Swaps in the shared empty list instead of removing entries one by one, so the
				// old list object is left untouched.
				this.records = emptyProtobufList();
			}

			public final void removeRecordField(int index) {
				this.ensureRecordsMutable();
				// Removes the entry at index and shifts later entries down by one; an index
				// outside the list throws.
				this.records.remove(index);
			}

			@Override
			public void writeTo(CodedOutputStream output) throws IOException {
				// Writes in field-number order: the sequence first, then each record in list
				// order, then unknown fields. The sequence uses zigzag sint64, so -3 is encoded as
				// 5 and fits in one byte after the one-byte tag 8.
				if ((this.bitField & 1) == 1) {
					output.writeSInt64(1, this.sequence);
				}

				for(int i = 0; i < this.records.size(); ++i) {
					// Each record goes out under tag 18 as its length followed by its bytes, so
					// writeMessage needs the record's serialized size first.
					output.writeMessage(2, this.records.get(i));
				}

				// Replays fields that were not recognised during parsing, so they survive a parse
				// and re-serialise round trip.
				this.unknownFields.writeTo(output);
			}

			@Override
			public int getSerializedSize() {
				// -1 marks a size not yet computed; once computed it is cached. For sequence -3
				// and one record of 4 bytes the total is 2 plus (1 tag + 1 length + 4) = 8 bytes.
				int size = this.memoizedSerializedSize;
				if (size != -1) {
					return size;
				} else {
					size = 0;
					if ((this.bitField & 1) == 1) {
						size += CodedOutputStream.computeSInt64Size(1, this.sequence);
					}

					for(int i = 0; i < this.records.size(); ++i) {
						size += CodedOutputStream.computeMessageSize(2, this.records.get(i));
					}

					// Unknown fields are counted too, matching exactly what writeTo emits.
					size += this.unknownFields.getSerializedSize();
					this.memoizedSerializedSize = size;
					return size;
				}
			}

			/**
			 * Each parseFrom overload parses one whole Payload through the base class helper with
			 * DEFAULT_INSTANCE as the prototype; malformed bytes raise
			 * InvalidProtocolBufferException.
			 */
			public static WalletMessages.Envelope.Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, data);
			}

			/**
			 * The registry is passed down to the nested Record parsing in MERGE_FROM_STREAM.
			 */
			public static WalletMessages.Envelope.Payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			}

			public static WalletMessages.Envelope.Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, data);
			}

			public static WalletMessages.Envelope.Payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			}

			/**
			 * Consumes the stream up to its end, so nothing may follow the message in the same
			 * stream; I/O failures surface as IOException.
			 */
			public static WalletMessages.Envelope.Payload parseFrom(InputStream input) throws IOException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, input);
			}

			public static WalletMessages.Envelope.Payload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			/**
			 * Reads a varint length prefix and then exactly that many bytes, so several Payloads
			 * can be read one after another from one stream; at end of stream before any byte it
			 * returns null.
			 */
			public static WalletMessages.Envelope.Payload parseDelimitedFrom(InputStream input) throws IOException {
				return (WalletMessages.Envelope.Payload)parseDelimitedFrom(DEFAULT_INSTANCE, input);
			}

			public static WalletMessages.Envelope.Payload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (WalletMessages.Envelope.Payload)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			/**
			 * Reads from the stream's current position until it reports a zero tag.
			 */
			public static WalletMessages.Envelope.Payload parseFrom(CodedInputStream input) throws IOException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, input);
			}

			public static WalletMessages.Envelope.Payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (WalletMessages.Envelope.Payload)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			/**
			 * The shared instance is frozen, so a builder is needed to obtain a Payload with
			 * values.
			 */
			public static WalletMessages.Envelope.Payload getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			/**
			 * Returns the lazily created parser from the GET_PARSER case.
			 */
			public static Parser<WalletMessages.Envelope.Payload> parser() {
				return DEFAULT_INSTANCE.getParserForType();
			}

			/**
			 * toBuilder on the default instance reaches NEW_BUILDER and yields a builder seeded
			 * with an empty Payload.
			 */
			public static WalletMessages.Envelope.Payload.PayloadBuilder newBuilder() {
				return (WalletMessages.Envelope.Payload.PayloadBuilder)DEFAULT_INSTANCE.toBuilder();
			}

			/**
			 * Merging into an empty builder copies the prototype's set fields: a prototype with
			 * sequence 4 and two records gives a builder with sequence 4 and the same two records.
			 */
			public static WalletMessages.Envelope.Payload.PayloadBuilder newBuilder(WalletMessages.Envelope.Payload prototype) {
				return (WalletMessages.Envelope.Payload.PayloadBuilder)((WalletMessages.Envelope.Payload.PayloadBuilder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
			}

			@Override
			public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
				switch(method) {
				case NEW_MUTABLE_INSTANCE:
					return new WalletMessages.Envelope.Payload();
				case IS_INITIALIZED:
					// A non-null answer tells the base class the message is initialized; no field
					// is checked, so every Payload passes.
					return DEFAULT_INSTANCE;
				case MAKE_IMMUTABLE:
					// Freezes the records list so later add or remove calls on a built message
					// fail; the scalar sequence needs no freezing.
					this.records.makeImmutable();
					return null;
				case NEW_BUILDER:
					return new WalletMessages.Envelope.Payload.PayloadBuilder();
				case VISIT:
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
					WalletMessages.Envelope.Payload other = (WalletMessages.Envelope.Payload)arg1;
					// visitLong receives both presence flags, so with the merge visitor a sequence
					// present in other overwrites this one, while an absent one leaves this value
					// alone.
					this.sequence = visitor.visitLong(this.hasSequence(), this.sequence, other.hasSequence(), other.sequence);
					// With the merge visitor, other's records are appended after this message's
					// records; merging 2 records with 3 gives 5 in that order.
					this.records = visitor.visitList(this.records, other.records);
					// Presence bits are combined only when merging; any other visitor leaves
					// bitField as it is.
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						this.bitField |= other.bitField;
					}

					return this;
				case MERGE_FROM_STREAM:
					CodedInputStream input = (CodedInputStream)arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
					boolean done = false;

					while(!done) {
						try {
							// readTag returns 0 at end of input or at the end of a length-limited
							// nested message, which ends the loop.
							int tag = input.readTag();
							switch(tag) {
							case 0:
								done = true;
								break;
							// Tag 8 is field 1 with varint wire type (1 shifted left by 3, plus
							// 0); the value is zigzag-decoded, so a raw 5 yields -3, and if field
							// 1 appears twice the last value wins.
							case 8:
								this.bitField |= 1;
								this.sequence = input.readSInt64();
								break;
							// Tag 18 is field 2 as length-delimited (2 shifted left by 3, plus 2);
							// each occurrence appends one Record, so records keep their input
							// order.
							case 18:
								// The list may still be the frozen shared empty list, so a private
								// copy is made before the first add.
								if (!this.records.isModifiable()) {
									this.records = mutableCopy(this.records);
								}

								this.records.add((WalletMessages.Record)input.readMessage(WalletMessages.Record.parser(), extensionRegistry));
								break;
							default:
								// Unrecognised tags are stored into unknownFields; a false result
								// means an end-group tag was read, which also ends this message.
								if (!this.parseUnknownField(tag, input)) {
									done = true;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// The partly filled message is attached to the exception and the whole
							// is wrapped unchecked, because dynamicMethod declares no checked
							// exceptions.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							// Plain I/O errors are first turned into
							// InvalidProtocolBufferException, so callers see one parse error type
							// that carries the unfinished message.
							throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
						}
					}
				// After the parse loop ends, control falls into this case, so MERGE_FROM_STREAM
				// also finishes by returning DEFAULT_INSTANCE.
				case GET_DEFAULT_INSTANCE:
					break;
				case GET_PARSER:
					// Double-checked locking: the volatile read skips the lock once the parser
					// exists, and the second check inside the lock stops two threads from each
					// creating one.
					if (PARSER == null) {
						synchronized(WalletMessages.Envelope.Payload.class) {
							if (PARSER == null) {
								PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							}
						}
					}

					return PARSER;
				default:
					// Any selector not handled above is rejected.
					throw new UnsupportedOperationException();
				}

				return DEFAULT_INSTANCE;
			}

			static {
				// Freezes the default instance's list when the class loads, so the shared empty
				// Payload can never gain records.
				DEFAULT_INSTANCE.makeImmutable();
			}

			/**
			 * Mutable front for a Payload: reads go to the wrapped instance, and each write first
			 * calls copyOnWrite so a Payload already returned by build() is not altered.
			 */
			public static final class PayloadBuilder extends GeneratedMessageLite.Builder<WalletMessages.Envelope.Payload, WalletMessages.Envelope.Payload.PayloadBuilder> implements WalletMessages.Envelope.PayloadOrBuilder {
				public PayloadBuilder() {
					// Seeds the builder from the shared default, which copyOnWrite copies before
					// the first change.
					super(WalletMessages.Envelope.Payload.DEFAULT_INSTANCE);
				}

				@Override
				public boolean hasSequence() {
					// Reads pass straight through to the current wrapped instance without copying
					// it.
					return ((WalletMessages.Envelope.Payload)this.instance).hasSequence();
				}

				@Override
				public long getSequence() {
					return ((WalletMessages.Envelope.Payload)this.instance).getSequence();
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder setSequence(long value) {
					// Stores any long and marks the sequence present, even for 0.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).setSequenceField(value);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder clearSequence() {
					// Drops both the value and the presence bit, so the field is no longer
					// written.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).clearSequenceField();
					return this;
				}

				@Override
				public List<WalletMessages.Record> getRecordsList() {
					// Wrapped read-only so callers cannot change the list without going through
					// copyOnWrite.
					return Collections.unmodifiableList(((WalletMessages.Envelope.Payload)this.instance).getRecordsList());
				}

				@Override
				public int getRecordsCount() {
					return ((WalletMessages.Envelope.Payload)this.instance).getRecordsCount();
				}

				@Override
				public WalletMessages.Record getRecords(int index) {
					// Throws for an index outside 0 to count minus 1.
					return ((WalletMessages.Envelope.Payload)this.instance).getRecords(index);
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder setRecords(int index, WalletMessages.Record value) {
					// Replaces one entry; null values and out-of-range indexes throw.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).setRecordField(index, value);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder setRecords(int index, WalletMessages.Record.RecordBuilder builderForValue) {
					// Builds builderForValue now and stores the result at index.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).setRecordFromBuilderField(index, builderForValue);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder addRecords(WalletMessages.Record value) {
					// Appends value; null throws before anything changes.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).addRecordInstance(value);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder addRecords(int index, WalletMessages.Record value) {
					// Inserts at index, shifting later entries; index equal to the count appends.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).insertRecordInstance(index, value);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder addRecords(WalletMessages.Record.RecordBuilder builderForValue) {
					// Builds builderForValue now and appends the result.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).addRecordBuilderInstance(builderForValue);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder addRecords(int index, WalletMessages.Record.RecordBuilder builderForValue) {
					// Builds builderForValue now and inserts the result at index.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).insertRecordBuilderInstance(index, builderForValue);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder addAllRecords(Iterable<? extends WalletMessages.Record> values) {
					// Appends every value in iteration order after the existing records.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).addAllRecordsInstance(values);
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder clearRecords() {
					// Leaves the builder with no records.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).clearRecordsField();
					return this;
				}

				public WalletMessages.Envelope.Payload.PayloadBuilder removeRecords(int index) {
					// Removes one record; later records move down one place.
					this.copyOnWrite();
					((WalletMessages.Envelope.Payload)this.instance).removeRecordField(index);
					return this;
				}
			}
		}

		/**
		 * Builder for Envelope: setPayload replaces the payload, mergePayload combines it with
		 * what is there, and clearPayload removes it.
		 */
		public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder<WalletMessages.Envelope, WalletMessages.Envelope.EnvelopeBuilder> implements WalletMessages.EnvelopeOrBuilder {
			public EnvelopeBuilder() {
				super(WalletMessages.Envelope.DEFAULT_INSTANCE);
			}

			@Override
			public boolean hasPayload() {
				return ((WalletMessages.Envelope)this.instance).hasPayload();
			}

			@Override
			public WalletMessages.Envelope.Payload getPayload() {
				return ((WalletMessages.Envelope)this.instance).getPayload();
			}

			public WalletMessages.Envelope.EnvelopeBuilder setPayload(WalletMessages.Envelope.Payload value) {
				// A null value throws from setPayloadField.
				this.copyOnWrite();
				((WalletMessages.Envelope)this.instance).setPayloadField(value);
				return this;
			}

			public WalletMessages.Envelope.EnvelopeBuilder setPayload(WalletMessages.Envelope.Payload.PayloadBuilder builderForValue) {
				// Builds the given PayloadBuilder now, so later edits to it do not reach this
				// Envelope.
				this.copyOnWrite();
				((WalletMessages.Envelope)this.instance).setPayloadFromBuilder(builderForValue);
				return this;
			}

			public WalletMessages.Envelope.EnvelopeBuilder mergePayload(WalletMessages.Envelope.Payload value) {
				// Combines value with the current payload field by field instead of replacing it.
				this.copyOnWrite();
				((WalletMessages.Envelope)this.instance).mergePayloadField(value);
				return this;
			}

			public WalletMessages.Envelope.EnvelopeBuilder clearPayload() {
				// Afterwards hasPayload is false and getPayload returns the empty default.
				this.copyOnWrite();
				((WalletMessages.Envelope)this.instance).clearPayloadField();
				return this;
			}
		}

		/**
		 * Only bit 1 is used, marking the payload as present.
		 */
		public int bitField;
		public static final int PAYLOAD_FIELD_NUMBER = 1;
		/**
		 * Null until set; getPayload hides the null by returning the default Payload.
		 */
		public WalletMessages.Envelope.Payload payload;
		/**
		 * Shared empty Envelope used as the parse prototype and builder seed.
		 */
		public static final WalletMessages.Envelope DEFAULT_INSTANCE = new WalletMessages.Envelope();
		public static volatile Parser<WalletMessages.Envelope> PARSER;

		@Override
		public boolean hasPayload() {
			// Tells an absent payload from a present empty one, which getPayload alone cannot do.
			return (this.bitField & 1) == 1;
		}

		@Override
		public WalletMessages.Envelope.Payload getPayload() {
			// Never returns null: an unset or cleared payload reads as the empty default Payload,
			// so check hasPayload to tell absent from empty.
			return this.payload == null ? WalletMessages.Envelope.Payload.getDefaultInstance() : this.payload;
		}

		public final void setPayloadField(WalletMessages.Envelope.Payload value) {
			// Null is rejected before any state changes.
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.payload = value;
				this.bitField |= 1;
			}
		}

		public final void setPayloadFromBuilder(WalletMessages.Envelope.Payload.PayloadBuilder builderForValue) {
			// If build throws, neither payload nor bitField has changed, since both assignments
			// come after it.
			this.payload = (WalletMessages.Envelope.Payload)builderForValue.build();
			this.bitField |= 1;
		}

		/**
		 * With no real payload yet, value is taken as it stands; otherwise the two are merged, so
		 * current sequence 5 with 2 records merged with value sequence 7 and 1 record gives
		 * sequence 7 and 3 records.
		 */
		private void mergePayloadField(WalletMessages.Envelope.Payload value) {
			if (this.payload != null && this.payload != WalletMessages.Envelope.Payload.getDefaultInstance()) {
				this.payload = (WalletMessages.Envelope.Payload)WalletMessages.Envelope.Payload.newBuilder(this.payload).mergeFrom(value).buildPartial();
			} else {
				this.payload = value;
			}

			this.bitField |= 1;
		}

		private void clearPayloadField() {
			// Drops the reference as well as the bit, so getPayload falls back to the default.
			this.payload = null;
			this.bitField &= -2;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// A set payload goes out as tag 10, its length and its bytes; a set but empty Payload
			// still costs two bytes, tag 10 and length 0.
			if ((this.bitField & 1) == 1) {
				output.writeMessage(1, this.getPayload());
			}

			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// Cached after the first call; a set Payload of 8 bytes gives 1 tag + 1 length + 8 =
			// 10, plus unknown fields.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if ((this.bitField & 1) == 1) {
					size += CodedOutputStream.computeMessageSize(1, this.getPayload());
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Each parseFrom overload parses a whole Envelope, and with it the nested Payload and
		 * Records, using DEFAULT_INSTANCE as the prototype.
		 */
		public static WalletMessages.Envelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, data);
		}

		public static WalletMessages.Envelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static WalletMessages.Envelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, data);
		}

		public static WalletMessages.Envelope parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static WalletMessages.Envelope parseFrom(InputStream input) throws IOException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Envelope parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read, so several Envelopes can follow one another in one stream; returns
		 * null at end of stream.
		 */
		public static WalletMessages.Envelope parseDelimitedFrom(InputStream input) throws IOException {
			return (WalletMessages.Envelope)parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Envelope parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Envelope)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static WalletMessages.Envelope parseFrom(CodedInputStream input) throws IOException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Envelope parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Envelope)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * The shared frozen empty Envelope.
		 */
		public static WalletMessages.Envelope getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<WalletMessages.Envelope> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Returns a builder seeded with an empty Envelope through NEW_BUILDER.
		 */
		public static WalletMessages.Envelope.EnvelopeBuilder newBuilder() {
			return (WalletMessages.Envelope.EnvelopeBuilder)DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * The builder starts with the prototype's payload when the prototype has one.
		 */
		public static WalletMessages.Envelope.EnvelopeBuilder newBuilder(WalletMessages.Envelope prototype) {
			return (WalletMessages.Envelope.EnvelopeBuilder)((WalletMessages.Envelope.EnvelopeBuilder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			switch(method) {
			case NEW_MUTABLE_INSTANCE:
				return new WalletMessages.Envelope();
			// Non-null means initialized; nothing is checked.
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			// Returns null without work; there is no list field at this level to freeze.
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new WalletMessages.Envelope.EnvelopeBuilder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
				WalletMessages.Envelope other = (WalletMessages.Envelope)arg1;
				// With the merge visitor, visitMessage merges other's payload into this one when
				// both are non-null, or keeps whichever one is non-null.
				this.payload = (WalletMessages.Envelope.Payload)visitor.visitMessage(this.payload, other.payload);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					this.bitField |= other.bitField;
				}

				return this;
			// Reads tags until a zero tag or an end-group tag ends the message.
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream)arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
				boolean done = false;

				while(!done) {
					try {
						int tag = input.readTag();
						switch(tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is field 1, length-delimited; if a payload was already read, the
						// new one is merged into it, so two payload fields in one input combine,
						// with the later sequence winning and the record lists concatenated.
						case 10:
							WalletMessages.Envelope.Payload.PayloadBuilder subBuilder = null;
							if ((this.bitField & 1) == 1) {
								subBuilder = (WalletMessages.Envelope.Payload.PayloadBuilder)this.payload.toBuilder();
							}

							// Reads exactly the number of bytes given by the length prefix into a
							// fresh Payload.
							this.payload = (WalletMessages.Envelope.Payload)input.readMessage(WalletMessages.Envelope.Payload.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.payload);
								// buildPartial skips the initialization check, which has nothing
								// to verify in these messages.
								this.payload = (WalletMessages.Envelope.Payload)subBuilder.buildPartial();
							}

							// Set after the read, so a failed nested read leaves the presence bit
							// as it was.
							this.bitField |= 1;
							break;
						default:
							// Unknown tags are kept for writeTo; an end-group tag stops the loop.
							if (!this.parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// Wraps the error unchecked, with the partly read Envelope attached.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						// Converts a plain I/O failure into the parse exception type before
						// wrapping.
						throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
					}
				}
			// The parse case falls through to here and returns DEFAULT_INSTANCE.
			case GET_DEFAULT_INSTANCE:
				break;
			case GET_PARSER:
				// Volatile read first, then a locked re-check, so only one parser is ever created.
				if (PARSER == null) {
					synchronized(WalletMessages.Envelope.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				// Unhandled selectors are rejected.
				throw new UnsupportedOperationException();
			}

			return DEFAULT_INSTANCE;
		}

		static {
			// Makes the shared default read-only when the class loads, before any builder is
			// seeded from it.
			DEFAULT_INSTANCE.makeImmutable();
		}
	}

	/**
	 * Read view of Holder; its hasPayload and getPayload report the label field.
	 */
	public interface HolderOrBuilder extends MessageLiteOrBuilder {
		boolean hasPayload();

		WalletMessages.Holder.Label getPayload();
	}

	/**
	 * Message with one optional Label at field 1, tracked by bit 1; the read methods are named
	 * hasPayload and getPayload, while the builder's write methods use Label names.
	 */
	public static final class Holder extends GeneratedMessageLite<WalletMessages.Holder, WalletMessages.Holder.HolderBuilder> implements WalletMessages.HolderOrBuilder {
		public Holder() {
		}

		/**
		 * Read view of Label and its builder, with the name as a String or as UTF-8 bytes.
		 */
		public interface LabelOrBuilder extends MessageLiteOrBuilder {
			boolean hasName();

			String getName();

			ByteString getNameBytes();
		}

		/**
		 * Message with a single optional UTF-8 string name at field 1, tracked by bit 1.
		 */
		public static final class Label extends GeneratedMessageLite<WalletMessages.Holder.Label, WalletMessages.Holder.Label.LabelBuilder> implements WalletMessages.Holder.LabelOrBuilder {
			public int bitField;
			public static final int NAME_FIELD_NUMBER = 1;
			/**
			 * Never null: it starts as the empty string and both setters reject null.
			 */
			public String name;
			public static final WalletMessages.Holder.Label DEFAULT_INSTANCE = new WalletMessages.Holder.Label();
			public static volatile Parser<WalletMessages.Holder.Label> PARSER;

			public Label() {
				// New instances, the default included, start with an empty name.
				this.name = "";
			}

			@Override
			public boolean hasName() {
				// An explicitly set empty name reports true; a cleared one reports false.
				return (this.bitField & 1) == 1;
			}

			@Override
			public String getName() {
				return this.name;
			}

			@Override
			public ByteString getNameBytes() {
				// Encodes name to UTF-8 on every call into a new ByteString; a name of "ab" gives
				// two bytes.
				return ByteString.copyFromUtf8(this.name);
			}

			/**
			 * Null throws before the bit is set, so a failed call changes nothing.
			 */
			private void setName(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField |= 1;
					this.name = value;
				}
			}

			public final void clearNameField() {
				this.bitField &= -2;
				// Resets to the default instance's name, which is the empty string, and drops bit
				// 1.
				this.name = getDefaultInstance().getName();
			}

			/**
			 * Decodes the bytes as UTF-8 and keeps only the resulting String, so getNameBytes
			 * re-encodes it on each call.
			 */
			private void setNameBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField |= 1;
					this.name = value.toStringUtf8();
				}
			}

			@Override
			public void writeTo(CodedOutputStream output) throws IOException {
				// A name of "ab" is written as tag 10, length 2, then its two bytes.
				if ((this.bitField & 1) == 1) {
					output.writeString(1, this.getName());
				}

				this.unknownFields.writeTo(output);
			}

			@Override
			public int getSerializedSize() {
				// Cached after the first call; for name "ab" it is 1 tag byte + 1 length byte + 2
				// = 4.
				int size = this.memoizedSerializedSize;
				if (size != -1) {
					return size;
				} else {
					size = 0;
					if ((this.bitField & 1) == 1) {
						size += CodedOutputStream.computeStringSize(1, this.getName());
					}

					size += this.unknownFields.getSerializedSize();
					this.memoizedSerializedSize = size;
					return size;
				}
			}

			/**
			 * Each parseFrom overload parses one Label through the base class helper with
			 * DEFAULT_INSTANCE as the prototype.
			 */
			public static WalletMessages.Holder.Label parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, data);
			}

			public static WalletMessages.Holder.Label parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			}

			public static WalletMessages.Holder.Label parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, data);
			}

			public static WalletMessages.Holder.Label parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			}

			public static WalletMessages.Holder.Label parseFrom(InputStream input) throws IOException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, input);
			}

			public static WalletMessages.Holder.Label parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			/**
			 * Reads one length-prefixed Label; returns null at end of stream.
			 */
			public static WalletMessages.Holder.Label parseDelimitedFrom(InputStream input) throws IOException {
				return (WalletMessages.Holder.Label)parseDelimitedFrom(DEFAULT_INSTANCE, input);
			}

			public static WalletMessages.Holder.Label parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (WalletMessages.Holder.Label)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			public static WalletMessages.Holder.Label parseFrom(CodedInputStream input) throws IOException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, input);
			}

			public static WalletMessages.Holder.Label parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (WalletMessages.Holder.Label)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			/**
			 * The shared frozen Label with an empty name and no presence bit.
			 */
			public static WalletMessages.Holder.Label getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			public static Parser<WalletMessages.Holder.Label> parser() {
				return DEFAULT_INSTANCE.getParserForType();
			}

			/**
			 * Builder seeded with an empty Label through NEW_BUILDER.
			 */
			public static WalletMessages.Holder.Label.LabelBuilder newBuilder() {
				return (WalletMessages.Holder.Label.LabelBuilder)DEFAULT_INSTANCE.toBuilder();
			}

			public static WalletMessages.Holder.Label.LabelBuilder newBuilder(WalletMessages.Holder.Label prototype) {
				return (WalletMessages.Holder.Label.LabelBuilder)((WalletMessages.Holder.Label.LabelBuilder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
			}

			@Override
			public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
				switch(method) {
				case NEW_MUTABLE_INSTANCE:
					return new WalletMessages.Holder.Label();
				// Non-null means initialized; the name is not checked.
				case IS_INITIALIZED:
					return DEFAULT_INSTANCE;
				// Strings cannot be changed, so there is nothing to freeze.
				case MAKE_IMMUTABLE:
					return null;
				case NEW_BUILDER:
					return new WalletMessages.Holder.Label.LabelBuilder();
				case VISIT:
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
					WalletMessages.Holder.Label other = (WalletMessages.Holder.Label)arg1;
					// With the merge visitor, a name present in other replaces this one, even an
					// empty one; an absent name leaves this one alone.
					this.name = visitor.visitString(this.hasName(), this.name, other.hasName(), other.name);
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						this.bitField |= other.bitField;
					}

					return this;
				case MERGE_FROM_STREAM:
					CodedInputStream input = (CodedInputStream)arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
					boolean done = false;

					while(!done) {
						try {
							int tag = input.readTag();
							switch(tag) {
							case 0:
								done = true;
								break;
							// Tag 10 is field 1, length-delimited; the string is read before the
							// bit is set, so a failed read leaves the bit untouched, and a
							// repeated name keeps the last value.
							case 10:
								String s = input.readString();
								this.bitField |= 1;
								this.name = s;
								break;
							default:
								// Unknown tags are kept; an end-group tag ends the loop.
								if (!this.parseUnknownField(tag, input)) {
									done = true;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// Wraps the error unchecked, with the partly read Label attached.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
						}
					}
				// The parse case falls through here and returns DEFAULT_INSTANCE.
				case GET_DEFAULT_INSTANCE:
					break;
				case GET_PARSER:
					// Double-checked creation of the single parser.
					if (PARSER == null) {
						synchronized(WalletMessages.Holder.Label.class) {
							if (PARSER == null) {
								PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							}
						}
					}

					return PARSER;
				default:
					throw new UnsupportedOperationException();
				}

				return DEFAULT_INSTANCE;
			}

			static {
				// Freezes the shared default when the class loads.
				DEFAULT_INSTANCE.makeImmutable();
			}

			/**
			 * Builder for Label; each write calls copyOnWrite first so already built Labels stay
			 * unchanged.
			 */
			public static final class LabelBuilder extends GeneratedMessageLite.Builder<WalletMessages.Holder.Label, WalletMessages.Holder.Label.LabelBuilder> implements WalletMessages.Holder.LabelOrBuilder {
				public LabelBuilder() {
					super(WalletMessages.Holder.Label.DEFAULT_INSTANCE);
				}

				@Override
				public boolean hasName() {
					return ((WalletMessages.Holder.Label)this.instance).hasName();
				}

				@Override
				public String getName() {
					return ((WalletMessages.Holder.Label)this.instance).getName();
				}

				@Override
				public ByteString getNameBytes() {
					return ((WalletMessages.Holder.Label)this.instance).getNameBytes();
				}

				public WalletMessages.Holder.Label.LabelBuilder setName(String value) {
					// A null name throws; the empty string is accepted and counts as set.
					this.copyOnWrite();
					((WalletMessages.Holder.Label)this.instance).setName(value);
					return this;
				}

				public WalletMessages.Holder.Label.LabelBuilder clearName() {
					// Restores the empty name and marks it absent.
					this.copyOnWrite();
					((WalletMessages.Holder.Label)this.instance).clearNameField();
					return this;
				}

				public WalletMessages.Holder.Label.LabelBuilder setNameBytes(ByteString value) {
					// Stores the bytes decoded as UTF-8; null throws.
					this.copyOnWrite();
					((WalletMessages.Holder.Label)this.instance).setNameBytes(value);
					return this;
				}
			}
		}

		/**
		 * Builder for Holder; setLabel replaces the label, mergeLabel combines it and clearLabel
		 * removes it.
		 */
		public static final class HolderBuilder extends GeneratedMessageLite.Builder<WalletMessages.Holder, WalletMessages.Holder.HolderBuilder> implements WalletMessages.HolderOrBuilder {
			public HolderBuilder() {
				super(WalletMessages.Holder.DEFAULT_INSTANCE);
			}

			@Override
			public boolean hasPayload() {
				return ((WalletMessages.Holder)this.instance).hasPayload();
			}

			@Override
			public WalletMessages.Holder.Label getPayload() {
				return ((WalletMessages.Holder)this.instance).getPayload();
			}

			public WalletMessages.Holder.HolderBuilder setLabel(WalletMessages.Holder.Label value) {
				// Null throws from setLabelField before anything changes.
				this.copyOnWrite();
				((WalletMessages.Holder)this.instance).setLabelField(value);
				return this;
			}

			public WalletMessages.Holder.HolderBuilder setLabel(WalletMessages.Holder.Label.LabelBuilder builderForValue) {
				// Builds builderForValue now, so later edits to it do not reach this Holder.
				this.copyOnWrite();
				((WalletMessages.Holder)this.instance).setLabelFromBuilder(builderForValue);
				return this;
			}

			public WalletMessages.Holder.HolderBuilder mergeLabel(WalletMessages.Holder.Label value) {
				// Merging a value named "b" into a label named "a" gives "b"; a value with no name
				// keeps "a".
				this.copyOnWrite();
				((WalletMessages.Holder)this.instance).mergeLabelField(value);
				return this;
			}

			public WalletMessages.Holder.HolderBuilder clearLabel() {
				// Afterwards hasPayload is false and getPayload returns the empty default Label.
				this.copyOnWrite();
				((WalletMessages.Holder)this.instance).clearLabelField();
				return this;
			}
		}

		/**
		 * Only bit 1 is used, for the label.
		 */
		public int bitField;
		public static final int LABEL_FIELD_NUMBER = 1;
		/**
		 * Null until set; getPayload substitutes the default Label.
		 */
		public WalletMessages.Holder.Label label;
		/**
		 * Shared empty Holder used as the parse prototype and builder seed.
		 */
		public static final WalletMessages.Holder DEFAULT_INSTANCE = new WalletMessages.Holder();
		public static volatile Parser<WalletMessages.Holder> PARSER;

		@Override
		public boolean hasPayload() {
			// Reports the label's presence bit, telling an absent label from a set empty one.
			return (this.bitField & 1) == 1;
		}

		@Override
		public WalletMessages.Holder.Label getPayload() {
			// Never returns null; an unset label reads as the default Label with an empty name.
			return this.label == null ? WalletMessages.Holder.Label.getDefaultInstance() : this.label;
		}

		/**
		 * Null is rejected before the field or bit changes.
		 */
		public final void setLabelField(WalletMessages.Holder.Label value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.label = value;
				this.bitField |= 1;
			}
		}

		public final void setLabelFromBuilder(WalletMessages.Holder.Label.LabelBuilder builderForValue) {
			// If build throws, neither label nor bitField has changed.
			this.label = (WalletMessages.Holder.Label)builderForValue.build();
			this.bitField |= 1;
		}

		/**
		 * With no real label yet, value is used as it stands; otherwise the two are merged and the
		 * later name wins when set.
		 */
		private void mergeLabelField(WalletMessages.Holder.Label value) {
			if (this.label != null && this.label != WalletMessages.Holder.Label.getDefaultInstance()) {
				this.label = (WalletMessages.Holder.Label)WalletMessages.Holder.Label.newBuilder(this.label).mergeFrom(value).buildPartial();
			} else {
				this.label = value;
			}

			this.bitField |= 1;
		}

		private void clearLabelField() {
			// Clears both reference and bit, so getPayload falls back to the default.
			this.label = null;
			this.bitField &= -2;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// A set label goes out as tag 10, its length and its bytes; a set empty Label costs
			// two bytes.
			if ((this.bitField & 1) == 1) {
				output.writeMessage(1, this.getPayload());
			}

			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// Cached after the first call; a label named "ab" is 4 bytes, so the Holder is 1 + 1 +
			// 4 = 6.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if ((this.bitField & 1) == 1) {
					size += CodedOutputStream.computeMessageSize(1, this.getPayload());
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Each parseFrom overload parses a whole Holder with its nested Label through the base
		 * class helper.
		 */
		public static WalletMessages.Holder parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, data);
		}

		public static WalletMessages.Holder parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static WalletMessages.Holder parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, data);
		}

		public static WalletMessages.Holder parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static WalletMessages.Holder parseFrom(InputStream input) throws IOException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Holder parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read; returns null at end of stream.
		 */
		public static WalletMessages.Holder parseDelimitedFrom(InputStream input) throws IOException {
			return (WalletMessages.Holder)parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Holder parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Holder)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static WalletMessages.Holder parseFrom(CodedInputStream input) throws IOException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Holder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Holder)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * The shared frozen empty Holder.
		 */
		public static WalletMessages.Holder getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<WalletMessages.Holder> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Builder seeded with an empty Holder through NEW_BUILDER.
		 */
		public static WalletMessages.Holder.HolderBuilder newBuilder() {
			return (WalletMessages.Holder.HolderBuilder)DEFAULT_INSTANCE.toBuilder();
		}

		public static WalletMessages.Holder.HolderBuilder newBuilder(WalletMessages.Holder prototype) {
			return (WalletMessages.Holder.HolderBuilder)((WalletMessages.Holder.HolderBuilder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			switch(method) {
			case NEW_MUTABLE_INSTANCE:
				return new WalletMessages.Holder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			// No list field here, so there is nothing to freeze.
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new WalletMessages.Holder.HolderBuilder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
				WalletMessages.Holder other = (WalletMessages.Holder)arg1;
				// With the merge visitor, a non-null label in other is merged into this one, or
				// taken as it stands when this one is null.
				this.label = (WalletMessages.Holder.Label)visitor.visitMessage(this.label, other.label);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					this.bitField |= other.bitField;
				}

				return this;
			// Reads tags until a zero tag or an end-group tag ends the message.
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream)arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
				boolean done = false;

				while(!done) {
					try {
						int tag = input.readTag();
						switch(tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is field 1, length-delimited; a second label in the same input is
						// merged into the first, so the last name that appears wins.
						case 10:
							WalletMessages.Holder.Label.LabelBuilder subBuilder = null;
							if ((this.bitField & 1) == 1) {
								subBuilder = (WalletMessages.Holder.Label.LabelBuilder)this.label.toBuilder();
							}

							this.label = (WalletMessages.Holder.Label)input.readMessage(WalletMessages.Holder.Label.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.label);
								// buildPartial skips the initialization check, which has nothing
								// to verify here.
								this.label = (WalletMessages.Holder.Label)subBuilder.buildPartial();
							}

							this.bitField |= 1;
							break;
						default:
							// Unknown tags are stored; an end-group tag ends the loop.
							if (!this.parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// Wraps the error unchecked, with the partly read Holder attached.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
					}
				}
			// The parse case falls through here and returns DEFAULT_INSTANCE.
			case GET_DEFAULT_INSTANCE:
				break;
			case GET_PARSER:
				// Double-checked creation of the single parser.
				if (PARSER == null) {
					synchronized(WalletMessages.Holder.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
			}

			return DEFAULT_INSTANCE;
		}

		static {
			// Freezes the shared default Holder when the class loads.
			DEFAULT_INSTANCE.makeImmutable();
		}
	}

	/**
	 * Read view of Record and its builder; hasPayload and getPayload report the int32 code field.
	 */
	public interface RecordOrBuilder extends MessageLiteOrBuilder {
		boolean hasPayload();

		int getPayload();

		boolean hasAmount();

		long getAmount();

		boolean hasTitle();

		String getTitle();

		ByteString getTitleBytes();

		boolean hasTimestamp();

		long getTimestamp();
	}

	/**
	 * Four optional fields, each with its own bit in bitField: code (field 1, bit 1, int32),
	 * amount (field 2, bit 2, sint64), title (field 3, bit 4, string) and timestamp (field 4, bit
	 * 8, sint64).
	 */
	public static final class Record extends GeneratedMessageLite<WalletMessages.Record, WalletMessages.Record.RecordBuilder> implements WalletMessages.RecordOrBuilder {
		/**
		 * A value of 11 (binary 1011) means code, amount and timestamp are set and title is not.
		 */
		public int bitField;
		public static final int CODE_FIELD_NUMBER = 1;
		public int code;
		public static final int AMOUNT_FIELD_NUMBER = 2;
		/**
		 * Any long; zigzag encoding keeps small negative amounts as short as small positive ones.
		 */
		public long amount;
		public static final int TITLE_FIELD_NUMBER = 3;
		/**
		 * Never null: it starts empty and both setters reject null.
		 */
		public String title;
		public static final int TIMESTAMP_FIELD_NUMBER = 4;
		/**
		 * Stored and sent as a plain long with no conversion.
		 */
		public long timestamp;
		public static final WalletMessages.Record DEFAULT_INSTANCE = new WalletMessages.Record();
		public static volatile Parser<WalletMessages.Record> PARSER;

		public Record() {
			// New instances, the default included, start with an empty title.
			this.title = "";
		}

		@Override
		public boolean hasPayload() {
			// Reports bit 1, the code field, so a code set to 0 still reports true.
			return (this.bitField & 1) == 1;
		}

		@Override
		public int getPayload() {
			// Returns the code, or 0 when it was never set.
			return this.code;
		}

		public final void setCodeField(int value) {
			// No range check; any int is stored and marked present.
			this.bitField |= 1;
			this.code = value;
		}

		private void clearCodeField() {
			// -2 clears only bit 1, leaving the other three flags as they were.
			this.bitField &= -2;
			this.code = 0;
		}

		@Override
		public boolean hasAmount() {
			// Reports bit 2 for amount.
			return (this.bitField & 2) == 2;
		}

		@Override
		public long getAmount() {
			return this.amount;
		}

		private void setAmountField(long value) {
			// Marks amount present even when value is 0.
			this.bitField |= 2;
			this.amount = value;
		}

		private void clearAmountField() {
			// -3 is all ones except bit 2, so bitField 11 becomes 9.
			this.bitField &= -3;
			this.amount = 0L;
		}

		@Override
		public boolean hasTitle() {
			// Reports bit 4 for title; an empty title that was set still reports true.
			return (this.bitField & 4) == 4;
		}

		@Override
		public String getTitle() {
			return this.title;
		}

		@Override
		public ByteString getTitleBytes() {
			// Encodes title to UTF-8 into a new ByteString on each call.
			return ByteString.copyFromUtf8(this.title);
		}

		private void setTitle(String value) {
			// Null throws before the bit is set.
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.bitField |= 4;
				this.title = value;
			}
		}

		public final void clearTitleField() {
			// -5 clears bit 4, and title returns to the default instance's empty string.
			this.bitField &= -5;
			this.title = getDefaultInstance().getTitle();
		}

		/**
		 * Decodes the bytes as UTF-8 and keeps only the String.
		 */
		private void setTitleBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.bitField |= 4;
				this.title = value.toStringUtf8();
			}
		}

		@Override
		public boolean hasTimestamp() {
			// Reports bit 8 for timestamp.
			return (this.bitField & 8) == 8;
		}

		@Override
		public long getTimestamp() {
			return this.timestamp;
		}

		public final void setTimestampField(long value) {
			// Marks timestamp present with any long value, 0 included.
			this.bitField |= 8;
			this.timestamp = value;
		}

		public final void clearTimestampField() {
			// -9 clears only bit 8.
			this.bitField &= -9;
			this.timestamp = 0L;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// code uses a plain int32 varint, so a negative code is sign-extended to 10 bytes and
			// code -1 costs 11 with its tag, while amount and timestamp use zigzag sint64, where
			// -1 costs 2.
			if ((this.bitField & 1) == 1) {
				output.writeInt32(1, this.code);
			}

			if ((this.bitField & 2) == 2) {
				output.writeSInt64(2, this.amount);
			}

			if ((this.bitField & 4) == 4) {
				// Title goes out as tag 26, its UTF-8 length, then its bytes.
				output.writeString(3, this.getTitle());
			}

			if ((this.bitField & 8) == 8) {
				output.writeSInt64(4, this.timestamp);
			}

			// Unknown fields from parsing are appended last.
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// Cached after the first call; code 1 (2 bytes), amount -3 (2 bytes) and title "ab" (4
			// bytes) with no timestamp give 8 plus unknown fields.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if ((this.bitField & 1) == 1) {
					size += CodedOutputStream.computeInt32Size(1, this.code);
				}

				if ((this.bitField & 2) == 2) {
					size += CodedOutputStream.computeSInt64Size(2, this.amount);
				}

				if ((this.bitField & 4) == 4) {
					size += CodedOutputStream.computeStringSize(3, this.getTitle());
				}

				if ((this.bitField & 8) == 8) {
					size += CodedOutputStream.computeSInt64Size(4, this.timestamp);
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Each parseFrom overload parses one Record through the base class helper with
		 * DEFAULT_INSTANCE as the prototype.
		 */
		public static WalletMessages.Record parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, data);
		}

		public static WalletMessages.Record parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static WalletMessages.Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, data);
		}

		public static WalletMessages.Record parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static WalletMessages.Record parseFrom(InputStream input) throws IOException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Record parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read, so Records can be read one after another; returns null at end of
		 * stream.
		 */
		public static WalletMessages.Record parseDelimitedFrom(InputStream input) throws IOException {
			return (WalletMessages.Record)parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Record parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Record)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static WalletMessages.Record parseFrom(CodedInputStream input) throws IOException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, input);
		}

		public static WalletMessages.Record parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (WalletMessages.Record)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * The shared frozen Record with no fields set and an empty title.
		 */
		public static WalletMessages.Record getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<WalletMessages.Record> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Builder seeded with an empty Record through NEW_BUILDER.
		 */
		public static WalletMessages.Record.RecordBuilder newBuilder() {
			return (WalletMessages.Record.RecordBuilder)DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * The builder starts with only the fields the prototype has set.
		 */
		public static WalletMessages.Record.RecordBuilder newBuilder(WalletMessages.Record prototype) {
			return (WalletMessages.Record.RecordBuilder)((WalletMessages.Record.RecordBuilder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			switch(method) {
			case NEW_MUTABLE_INSTANCE:
				return new WalletMessages.Record();
			// Non-null means initialized; no field is checked.
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			// All fields are scalars or Strings, so there is nothing to freeze.
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new WalletMessages.Record.RecordBuilder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
				WalletMessages.Record other = (WalletMessages.Record)arg1;
				// Each field is merged on its own presence flags: merging an other with only
				// amount set changes only amount, then bit 2 is added to bitField.
				this.code = visitor.visitInt(this.hasPayload(), this.code, other.hasPayload(), other.code);
				this.amount = visitor.visitLong(this.hasAmount(), this.amount, other.hasAmount(), other.amount);
				this.title = visitor.visitString(this.hasTitle(), this.title, other.hasTitle(), other.title);
				this.timestamp = visitor.visitLong(this.hasTimestamp(), this.timestamp, other.hasTimestamp(), other.timestamp);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					this.bitField |= other.bitField;
				}

				return this;
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream)arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
				boolean done = false;

				while(!done) {
					try {
						// A zero tag ends the loop at end of input or at the end of the enclosing
						// length-limited field.
						int tag = input.readTag();
						switch(tag) {
						case 0:
							done = true;
							break;
						// Tag 8 is field 1 as a varint; readInt32 keeps the low 32 bits of the
						// value read.
						case 8:
							this.bitField |= 1;
							this.code = input.readInt32();
							break;
						// Tag 16 is field 2 as a varint (2 shifted left by 3), zigzag-decoded into
						// amount.
						case 16:
							this.bitField |= 2;
							this.amount = input.readSInt64();
							break;
						// Tag 26 is field 3, length-delimited (3 shifted left by 3, plus 2); the
						// string is read before the bit is set.
						case 26:
							String s = input.readString();
							this.bitField |= 4;
							this.title = s;
							break;
						// Tag 32 is field 4 as a varint (4 shifted left by 3), zigzag-decoded into
						// timestamp.
						case 32:
							this.bitField |= 8;
							this.timestamp = input.readSInt64();
							break;
						default:
							// Unknown tags are kept for writeTo; an end-group tag stops the loop.
							if (!this.parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// Wraps the error unchecked, with the partly read Record attached.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						// Converts a plain I/O failure into the parse exception type first.
						throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
					}
				}
			// The parse case falls through here and returns DEFAULT_INSTANCE.
			case GET_DEFAULT_INSTANCE:
				break;
			case GET_PARSER:
				// Double-checked creation of the single Record parser.
				if (PARSER == null) {
					synchronized(WalletMessages.Record.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
			}

			return DEFAULT_INSTANCE;
		}

		static {
			// Freezes the shared default Record when the class loads.
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * Builder for Record; each write calls copyOnWrite first so a Record already built stays
		 * unchanged.
		 */
		public static final class RecordBuilder extends GeneratedMessageLite.Builder<WalletMessages.Record, WalletMessages.Record.RecordBuilder> implements WalletMessages.RecordOrBuilder {
			public RecordBuilder() {
				super(WalletMessages.Record.DEFAULT_INSTANCE);
			}

			@Override
			public boolean hasPayload() {
				return ((WalletMessages.Record)this.instance).hasPayload();
			}

			@Override
			public int getPayload() {
				return ((WalletMessages.Record)this.instance).getPayload();
			}

			/**
			 * No range check; any int is kept and marked present.
			 */
			public WalletMessages.Record.RecordBuilder setCode(int value) {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).setCodeField(value);
				return this;
			}

			/**
			 * Resets code to 0 and drops its bit, so it is no longer written.
			 */
			public WalletMessages.Record.RecordBuilder clearCode() {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).clearCodeField();
				return this;
			}

			@Override
			public boolean hasAmount() {
				return ((WalletMessages.Record)this.instance).hasAmount();
			}

			@Override
			public long getAmount() {
				return ((WalletMessages.Record)this.instance).getAmount();
			}

			/**
			 * Any long is kept and marked present.
			 */
			public WalletMessages.Record.RecordBuilder setAmount(long value) {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).setAmountField(value);
				return this;
			}

			/**
			 * Resets amount to 0 and drops bit 2.
			 */
			public WalletMessages.Record.RecordBuilder clearAmount() {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).clearAmountField();
				return this;
			}

			@Override
			public boolean hasTitle() {
				return ((WalletMessages.Record)this.instance).hasTitle();
			}

			@Override
			public String getTitle() {
				return ((WalletMessages.Record)this.instance).getTitle();
			}

			@Override
			public ByteString getTitleBytes() {
				return ((WalletMessages.Record)this.instance).getTitleBytes();
			}

			/**
			 * A null title throws; the empty string is accepted and counts as set.
			 */
			public WalletMessages.Record.RecordBuilder setTitle(String value) {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).setTitle(value);
				return this;
			}

			/**
			 * Restores the empty title and drops bit 4.
			 */
			public WalletMessages.Record.RecordBuilder clearTitle() {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).clearTitleField();
				return this;
			}

			/**
			 * Stores the bytes decoded as UTF-8; null throws.
			 */
			public WalletMessages.Record.RecordBuilder setTitleBytes(ByteString value) {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).setTitleBytes(value);
				return this;
			}

			@Override
			public boolean hasTimestamp() {
				return ((WalletMessages.Record)this.instance).hasTimestamp();
			}

			@Override
			public long getTimestamp() {
				return ((WalletMessages.Record)this.instance).getTimestamp();
			}

			/**
			 * Any long is kept and marked present.
			 */
			public WalletMessages.Record.RecordBuilder setTimestamp(long value) {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).setTimestampField(value);
				return this;
			}

			/**
			 * Resets timestamp to 0 and drops bit 8.
			 */
			public WalletMessages.Record.RecordBuilder clearTimestamp() {
				this.copyOnWrite();
				((WalletMessages.Record)this.instance).clearTimestampField();
				return this;
			}
		}
	}
}
