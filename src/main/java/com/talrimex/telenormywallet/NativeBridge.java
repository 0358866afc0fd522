/*
 * Declares calls that take untyped Object targets together with indices, names and float
 * coordinates or arrays. They return flags, a native time, values or measurements.
 */
package com.talrimex.telenormywallet;

public interface NativeBridge {

    boolean checkRegion(Object target, int first, int second, float x, float y);

    long getNativeTime();

    void setScale(float scale);

    void dispatchVoid(Object target, int index, String name, Object value);

    void dispatchEvent(int index, String name, Object target, Object value);

    Object lookupValue(Object target, float x, float y);

    /**
     * The boxed Boolean return type lets implementations return null.
     */
    Boolean callWithResult(Object first, Object second, float x, float y, String[] names, float[] values);

    int runIntCall(int index, String name, Object target, float[] values, int valueCount, float[] results, int resultCount);

    float measureValue(Object target, int mode, float width, float height);

}
