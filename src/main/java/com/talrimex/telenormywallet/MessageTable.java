/*
 * Reads and writes a FlatBuffers table with an int, a string and a vector of RecordTable entries,
 * over a little-endian ByteBuffer. Readers call getRootAs once to place the table at its root
 * offset. Each getter then looks up its field through the vtable and returns 0 or null when the
 * field is absent. Writers call the static add methods between startTable and endTable, or use
 * createTable, which does all three steps.
 */
package com.talrimex.telenormywallet;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MessageTable extends Table {
	public static void initLibrary() {
		Constants.FLATBUFFERS_23_5_26();
	}

	public static int getOffset(int offset, ByteBuffer buffer) {
		return Table.__indirect(offset, buffer);
	}
	public static MessageTable getRootAs(ByteBuffer buffer) {
		return getRootAs(buffer, new MessageTable());
	}

	/**
	 * Reads the root table position from the start of the little-endian buffer.
	 */
	public static MessageTable getRootAs(ByteBuffer buffer, MessageTable obj) {
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		// The stored offset is relative to the position: with position 0 and a stored int of 12,
		// the table starts at byte 12.
		return obj.initAt(buffer.getInt(buffer.position()) + buffer.position(), buffer); 
	}
	public void initPos(int i, ByteBuffer buffer) { __reset(i, buffer); }
	public MessageTable initAt(int i, ByteBuffer buffer) { initPos(i, buffer); return this; }
	/**
	 * __offset takes a vtable offset of 4 plus 2 times the field slot, so 4, 6 and 8 read slots 0,
	 * 1 and 2.
	 */
	public int getId() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
	public String getName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
	public ByteBuffer getNameBytes() { return __vector_as_bytebuffer(8, 1); }
	public ByteBuffer getNameInBytes( ByteBuffer buffer) { return __vector_in_bytebuffer(buffer, 8, 1); }
	/**
	 * Returns 0 when slot 1 is absent, so a loop over getItem then runs no times.
	 */
	public int getCount() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
	public RecordTable getItem(int j) { return getItem(new RecordTable(), j); }
	/**
	 * j must be below getCount(); nothing here checks the range. Each slot is 4 bytes and holds an
	 * offset that __indirect follows.
	 */
	public RecordTable getItem(RecordTable obj, int j) { int o = __offset(6); return o != 0 ? obj.initAt(__indirect(__vector(o) + (j * 4)), bb) : null; }
	public RecordTable.VectorBuilder getItemsBuilder() { return getItemsBuilder(new RecordTable.VectorBuilder()); }
	/**
	 * Returns null when slot 1 is absent; otherwise it wraps the vector, with 4-byte elements,
	 * over this table's buffer.
	 */
	public RecordTable.VectorBuilder getItemsBuilder(RecordTable.VectorBuilder obj) { int o = __offset(6); return o!=0 ? obj.wrapVector(__vector(o), 4, bb) : null; }
	public static int createTable(FlatBufferBuilder builder, int flags, int id, int name) {
		// startTable(3) reserves three slots; the add calls may come in any order because each one
		// names its slot.
		builder.startTable(3);
		addNameValue(builder, name);
		addIdValue(builder, id);
		addFlags(builder, flags);
		return endTable(builder);
	}

	public static void startTable(FlatBufferBuilder builder) { builder.startTable(3); }
	public static void addFlags(FlatBufferBuilder builder, int flags) { builder.addInt(0, flags, 0); }
	public static void addShortValue(FlatBufferBuilder builder, int shortValue) { builder.finishSizePrefixed(shortValue); }
	public static void addIdValue(FlatBufferBuilder b, int idValue) { b.addOffset(1, idValue, 0); }
	public static void addOffsetValue(FlatBufferBuilder builder, int offsetValue) { builder.finish(offsetValue); }
	public static void addNameValue(FlatBufferBuilder b, int nameValue) { b.addOffset(2, nameValue, 0); }
	public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }

	public static void startIntVector(FlatBufferBuilder builder, int numElems) {
		builder.startVector(4, numElems, 4);
	}
	public static int createIntVector(FlatBufferBuilder builder, int[] data) {
		builder.startVector(4, data.length, 4);
		// FlatBufferBuilder writes back to front, so adding the last element first leaves the
		// vector in the order of data.
		for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
		return builder.endVector();
	}



	public static final class MessageTableBuilder extends BaseVector {
		public MessageTableBuilder initVector(int numElems, int elementIndex, ByteBuffer buffer) { __reset(numElems, elementIndex, buffer); return this; }
		public MessageTable getElement(int i) { return initElement(new MessageTable(), i); }
		/**
		 * Each element holds an offset that getOffset follows to the MessageTable it points to.
		 */
		public MessageTable initElement(MessageTable obj, int index) { return obj.initAt(MessageTable.getOffset(__element(index), bb), bb); }
	}
}
