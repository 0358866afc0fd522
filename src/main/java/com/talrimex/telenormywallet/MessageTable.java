package com.talrimex.telenormywallet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a table from a little-endian buffer. Absent fields yield defaults: 0 for numbers and
 * counts, null for the name and items.
 */
public final class MessageTable extends TableBase {
	public static void initLibrary() {
		NativeLoader.load();
	}

	public static int getOffset(int offset, ByteBuffer buffer) {
		return TableBase.offset(offset, buffer);
	}
	public static MessageTable getRootAs(ByteBuffer buffer) {
		return getRootAs(buffer, new MessageTable());
	}

	/**
	 * Reads the root table position from the start of the little-endian buffer.
	 */
	public static MessageTable getRootAs(ByteBuffer buffer, MessageTable obj) {
		// Changes the byte order of the caller's buffer, and the change lasts after this call.
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		// The int at the buffer's position is the root offset relative to that position. For
		// example, position 8 holding 12 puts the table at 20.
		return obj.initAt(buffer.getInt(buffer.position()) + buffer.position(), buffer); 
	}
	public void initPos(int i, ByteBuffer buffer) { super.reset(i, buffer); }
	public MessageTable initAt(int i, ByteBuffer buffer) { initPos(i, buffer); return this; }
	public int getId() { int o = fieldOffset(4); return o != 0 ? bb.getInt(o + bbPos) : 0; }
	public String getName() { int o = fieldOffset(8); return o != 0 ? string(o + bbPos) : null; }
	public ByteBuffer getNameBytes() { return vectorAsByteBuffer(8, 1); }
	public ByteBuffer getNameInBytes( ByteBuffer buffer) { return vectorInByteBuffer(buffer, 8, 1); }
	public int getCount() { int o = fieldOffset(6); return o != 0 ? vectorLength(o) : 0; }
	public RecordTable getItem(int j) { return getItem(new RecordTable(), j); }
	/**
	 * j must be below getCount(); nothing here checks the range. Each slot is 4 bytes and holds an
	 * offset that indirect follows.
	 */
	public RecordTable getItem(RecordTable obj, int j) { int o = fieldOffset(6); return o != 0 ? obj.initAt(indirect(vectorStart(o) + (j * 4)), bb) : null; }
	public RecordTable.VectorBuilder getItemsBuilder() { return getItemsBuilder(new RecordTable.VectorBuilder()); }
	public RecordTable.VectorBuilder getItemsBuilder(RecordTable.VectorBuilder obj) { int o = fieldOffset(6); return o!=0 ? obj.wrapVector(vectorStart(o), 4, bb) : null; }
	public static int createTable(FlatBuilder builder, int flags, int id, int name) {
		builder.startTable(3);
		addNameValue(builder, name);
		addIdValue(builder, id);
		addFlags(builder, flags);
		return endTable(builder);
	}

	public static void startTable(FlatBuilder builder) { builder.startTable(3); }
	public static void addFlags(FlatBuilder builder, int flags) { builder.addIntSlot(0, flags, 0); }
	public static void addShortValue(FlatBuilder builder, int shortValue) { builder.finishSizePrefixed(shortValue); }
	public static void addIdValue(FlatBuilder b, int idValue) { b.addOffsetSlot(1, idValue, 0); }
	public static void addOffsetValue(FlatBuilder builder, int offsetValue) { builder.finish(offsetValue); }
	public static void addNameValue(FlatBuilder b, int nameValue) { b.addOffsetSlot(2, nameValue, 0); }
	public static int endTable(FlatBuilder builder) { return builder.endTable(); }

	public static void startIntVector(FlatBuilder builder, int numElems) {
		builder.startVector(4, numElems, 4);
	}
	public static int createIntVector(FlatBuilder builder, int[] data) {
		builder.startVector(4, data.length, 4);
		for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
		return builder.endVector();
	}



	/**
	 * Accessor over a vector of MessageTable elements, each found through getOffset on its element
	 * offset.
	 */
	public static final class MessageTableBuilder extends TableBuilderBase {
		public MessageTableBuilder initVector(int numElems, int elementIndex, ByteBuffer buffer) { reset(numElems, elementIndex, buffer); return this; }
		public MessageTable getElement(int i) { return initElement(new MessageTable(), i); }
		public MessageTable initElement(MessageTable obj, int index) { return obj.initAt(MessageTable.getOffset(elementOffset(index), bb), bb); }
	}
}
