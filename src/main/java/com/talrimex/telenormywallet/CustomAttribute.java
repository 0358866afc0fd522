package com.talrimex.telenormywallet;

/**
 * A non standard class attribute.
 */
public class CustomAttribute {

    /** The type of this attribute. */
    public final String type;

    /** The raw value of this attribute, used only for unknown attributes. */
    public byte[] data;

    /** The next attribute in this attribute list. May be <tt>null</tt>. */
    public CustomAttribute next;

    /**
     * Constructs a new empty attribute.
     *
     * @param type the type of the attribute.
     */
    public CustomAttribute(final String type) {
        // The type is stored as given and not checked for null.
        this.type = type;
    }

    /**
     * Returns true if this type of attribute is unknown. The default
     * implementation of this method always returns true.
     *
     * @return true if this type of attribute is unknown.
     */
    public boolean isUnknown() {
        return true;
    }

    /**
     * Returns true if this type of attribute is a code attribute. The default
     * implementation of this method always returns false.
     *
     * @return true if this type of attribute is a code attribute.
     */
    public boolean isCodeAttribute() {
        return false;
    }

    /**
     * Returns the labels corresponding to this attribute. The default
     * implementation of this method always returns <tt>null</tt>.
     *
     * @return the labels corresponding to this attribute, or <tt>null</tt>.
     */
    public CodeLabel[] getLabels() {
        return null;
    }

    /**
     * Reads an attribute of this attribute's {@link #type type}. Returns a
     * <i>new</i> {@link CustomAttribute} whose raw value is a copy of the
     * <tt>len</tt> bytes starting at the given offset in the reader's buffer.
     *
     * @param cr the class reader that contains the attribute to be read.
     * @param off index of the first byte of the attribute's content in the
     *            reader's buffer.
     * @param len the length of the attribute's content.
     * @param buf not used by this implementation.
     * @param codeOff not used by this implementation.
     * @param labels not used by this implementation.
     * @return a <i>new</i> {@link CustomAttribute} object corresponding to the given
     *         argument.
     */
    public CustomAttribute read(
        final ClassFileReader cr,
        final int off,
        final int len,
        final char[] buf,
        final int codeOff,
        final CodeLabel[] labels)
    {
        CustomAttribute attr = new CustomAttribute(type);
        // Copying makes the new attribute independent of cr.buffer; arraycopy throws
        // IndexOutOfBoundsException if off plus len runs past that buffer.
        attr.data = new byte[len];
        System.arraycopy(cr.buffer, off, attr.data, 0, len);
        return attr;
    }

    /**
     * Returns the byte array form of this attribute. The default
     * implementation wraps the raw value of this attribute and ignores all
     * parameters.
     *
     * @param cw the class writer to which this attribute must be added.
     * @param code the bytecode of the method corresponding to this attribute.
     * @param len the length of the bytecode.
     * @param maxStack the maximum stack size of the method.
     * @param maxLocals the maximum number of local variables of the method.
     * @return the byte array form of this attribute.
     */
    public ByteArrayBuilder write(
        final ClassFileWriter cw,
        final byte[] code,
        final int len,
        final int maxStack,
        final int maxLocals)
    {
        ByteArrayBuilder v = new ByteArrayBuilder();
        // The builder wraps this attribute's own array, not a copy. data must already be set, as
        // read does, or data.length throws NullPointerException.
        v.data = data;
        v.length = data.length;
        return v;
    }

    /**
     * Returns the length of the attribute list that begins with this attribute.
     *
     * @return the length of the attribute list that begins with this attribute.
     */
    public final int countAttributes() {
        // Counts this attribute too, so a single attribute gives 1. The next chain must not loop
        // back on itself, or this never returns.
        int total = 0;
        CustomAttribute attributes = this;
        while (attributes != null) {
            ++total;
            attributes = attributes.next;
        }
        return total;
    }

    /**
     * Adds the type of each attribute in the list that begins with this
     * attribute to the given writer, and returns the total size of these
     * attributes, counting 6 header bytes for each of them.
     *
     * @param constantPool the class writer.
     * @param code passed on to {@link #write}.
     * @param len passed on to {@link #write}.
     * @param maxStack passed on to {@link #write}.
     * @param maxLocals passed on to {@link #write}.
     * @return the total size of the attributes.
     */
    public final int computeAttributesSize(
        final ClassFileWriter constantPool,
        final byte[] code,
        final int len,
        final int maxStack,
        final int maxLocals)
    {
        ClassFileWriter cw = constantPool;
        int size = 0;
        CustomAttribute attributes = this;
        while (attributes != null) {
            // Called only for its effect on the writer here. putAttributes calls it again for the
            // index it returns.
            cw.newUtf8(attributes.type);
            // write runs here and again in putAttributes. It must give the same length both times,
            // or this size won't match the bytes written.
            ByteArrayBuilder v = attributes.write(cw, code, len, maxStack, maxLocals);
            // The 6 bytes are the 2-byte type index and the 4-byte length written in
            // putAttributes. For example, a 10-byte body counts as 16.
            size += v.length + 6;
            attributes = attributes.next;
        }
        return size;
    }

    /**
     * Writes all the attributes of the list that begins with this attribute in
     * the given byte vector: the type index, the length and the content of
     * each attribute.
     *
     * @param cw the class writer to which these attributes must be added.
     * @param code passed on to {@link #write}.
     * @param len passed on to {@link #write}.
     * @param maxStack passed on to {@link #write}.
     * @param maxLocals passed on to {@link #write}.
     * @param out where the attributes must be written.
     */
    public final void putAttributes(
        final ClassFileWriter cw,
        final byte[] code,
        final int len,
        final int maxStack,
        final int maxLocals,
        final ByteArrayBuilder out)
    {
        CustomAttribute attributes = this;
        while (attributes != null) {
            ByteArrayBuilder v = attributes.write(cw, code, len, maxStack, maxLocals);
            // Each entry is written as the type index, then the body length, then the body, in
            // list order.
            out.putShort(cw.newUtf8(attributes.type)).putInt(v.length);
            out.putBytes(v.data, 0, v.length);
            attributes = attributes.next;
        }
    }
}
