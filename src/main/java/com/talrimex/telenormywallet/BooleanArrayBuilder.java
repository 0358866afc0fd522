package com.talrimex.telenormywallet;

public final class BooleanArrayBuilder extends PrimitiveArrayBuilder<boolean[]> {
    @NotNull
    public final boolean[] buffer;

    public BooleanArrayBuilder(int bufferSize) {
        super(bufferSize);
        // Capacity is fixed at the constructor's bufferSize.
        this.buffer = new boolean[bufferSize];
    }

    /**
     * Position advances before the store. Adding past bufferSize throws
     * ArrayIndexOutOfBoundsException with the position already moved.
     */
    public final void add(boolean value) {
        boolean[] values = this.buffer;
        int index = this.getPosition();
        this.setPosition(index + 1);
        values[index] = value;
    }

    @Override
    public int sizeOf(@NotNull boolean[] $this$sizeOf) {
        NullChecks.checkNotNullParameter($this$sizeOf, "<this>");
        return $this$sizeOf.length;
    }

    @NotNull
    public final boolean[] toArray() {
        return this.buildArray(this.buffer, new boolean[this.builderSize()]);
    }
}
