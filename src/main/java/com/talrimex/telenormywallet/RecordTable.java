/*
 * Reads and writes one FlatBuffers table of seven slots in a little-endian ByteBuffer. Readers
 * find a field through its vtable entry, where slot n sits at offset 4 + 2n. They return 0, false
 * or null when that entry is absent. Writers fill slots between startRecord and endRecord, or in
 * one call through createRecord. Slot 0 pairs with getId, 1 with isActive, 2 with getLevel, 3 with
 * getPriority, 4 with getWeight, 5 with getRank, and 6, the offset slot, with the vector readers.
 */
package com.talrimex.telenormywallet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Read accessors and build helpers for a flat binary record table.
 */
public final class RecordTable extends Table {
    /**
     * Throws NoSuchMethodError here if the linked FlatBuffers runtime lacks this Constants method.
     */
    public static void ensureInit() {
        Constants.FLATBUFFERS_23_5_26();
    }

    public static RecordTable getRootAsRecord(ByteBuffer _bb) {
        return getRootAs(_bb, new RecordTable());
    }

    public static RecordTable getRootAs(ByteBuffer _bb, RecordTable obj) {
        // Sets little-endian order before reading, and the caller's buffer keeps that order
        // afterwards. The root int is relative to the current position: position 8 holding 16 puts
        // the table at 24.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int readOffset(int offset, ByteBuffer _bb) {
        return Table.__indirect(offset, _bb);
    }

    public RecordTable initAt(int _i, ByteBuffer _bb) {
        init(_i, _bb);
        return this;
    }

    public void init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public int getId() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public boolean isActive() {
        int o = __offset(6);
        return o != 0 && 0 != bb.get(o + bb_pos);
    }

    public short getLevel() {
        int o = __offset(8);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public short getWeight() {
        int o = __offset(12);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public short getRank() {
        int o = __offset(14);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public short getPriority() {
        // Offset 10 is slot 3, so this reads what addStatus writes, not addCode.
        int o = __offset(10);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public MessageTable getNested() { return getNestedInto(new MessageTable()); }

    public MessageTable getNestedInto(MessageTable obj) {
        int o = __offset(16);
        // Positions the given MessageTable at the slot-6 reference, so callers can reuse one
        // object instead of allocating per read.
        return o != 0 ? obj.initAt(__vector(o), bb) : null;
    }

    public int getValueAt(int j) {
        int o = __offset(16);
        // Element j starts j × 4 bytes past the vector start, so j = 2 reads bytes 8 to 11. j is
        // not checked against getCount.
        return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0;
    }

    public int getCount() {
        int o = __offset(16);
        return o != 0 ? __vector_len(o) : 0;
    }

    public ByteBuffer getDataBuffer() {
        return __vector_as_bytebuffer(16, 4);
    }

    public ByteBuffer getDataInBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 16, 4);
    }

    /**
     * FlatBufferBuilder writes from the end of its buffer backwards, so elements are pushed last
     * to first to come out in array order. The call startVector(4, n, 4) means 4-byte elements
     * with 4-byte alignment.
     */
    public static int createReadStatsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.putInt(data[i]); return builder.endVector(); }
    public static void startReadStatsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }

    public static void addCode(FlatBufferBuilder departmentStatusBuilder, short departmentStatus) {
        // With a default of 0, the builder skips writing a zero value unless defaults are forced.
        // getLevel then reads 0 from the absent entry, so a reader cannot tell the two cases
        // apart.
        departmentStatusBuilder.addShort(2, departmentStatus, 0);
    }

    public static void addStatus(FlatBufferBuilder departmentCodeBuilder, short departmentCode) { departmentCodeBuilder.addShort(3, departmentCode, 0); }

    public static void addKind(FlatBufferBuilder totalSecondBuilder, short totalSecond) { totalSecondBuilder.addShort(4, totalSecond, 0); }
    
    public static void addCounter(FlatBufferBuilder builder, short callCounter) { builder.addShort(5, callCounter, 0); }
    public static void addFlag(FlatBufferBuilder workingHoursFormBuilder, boolean workingHoursForm) { workingHoursFormBuilder.addBoolean(1, workingHoursForm, false); }

    /**
     * Takes an offset returned earlier by this builder, such as the result of
     * createReadStatsVector. That object must be finished before startRecord.
     */
    public static void addTimestamp(FlatBufferBuilder departmentTimestampBuilder, int departmentTimestamp) { departmentTimestampBuilder.addOffset(6, departmentTimestamp, 0); }

    public static void addTotal(FlatBufferBuilder departmentTimespanSecondsBuilder, int departmentTimespanSeconds) { departmentTimespanSecondsBuilder.addInt(0, departmentTimespanSeconds, 0); }

    public static int endRecord(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static void startRecord(FlatBufferBuilder builder) { builder.startTable(7); }

    public static int createRecord(FlatBufferBuilder builder,
                                   int total,
                                   boolean flag,
                                   short code,
                                   short status,
                                   short kind,
                                   short counter,
                                   int timestampOffset) {
        // Adds fields by size: the 4-byte offset and int first, then the shorts, then the boolean,
        // which keeps alignment padding small. Call order does not change the slot each value
        // lands in.
        builder.startTable(7);
        RecordTable.addTimestamp(builder, timestampOffset);
        RecordTable.addTotal(builder, total);
        RecordTable.addCounter(builder, counter);
        RecordTable.addKind(builder, kind);
        RecordTable.addStatus(builder, status);
        RecordTable.addCode(builder, code);
        RecordTable.addFlag(builder, flag);
        return RecordTable.endRecord(builder);
    }

    /**
     * Reads a vector whose elements are offsets to tables. Element j is resolved through
     * readOffset to that table's position.
     */
    public static final class VectorBuilder extends BaseVector {
        public VectorBuilder wrapVector(int _vector, int _count, ByteBuffer _bb) {
            __reset(_vector, _count, _bb);
            return this;
        }

        public RecordTable getAt(int j) { return getIn(new RecordTable(), j); }

        public RecordTable getIn(RecordTable obj, int j) {
            return obj.initAt(readOffset(this.__element(j), this.bb), this.bb);
        }
    }
}
