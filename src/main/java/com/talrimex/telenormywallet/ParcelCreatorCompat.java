package com.talrimex.telenormywallet;

import android.os.Parcel;

/**
 * Creator of parcelable objects that receives the class loader of the parcel.
 */
@Deprecated
public interface ParcelCreatorCompat<T> {
    /**
     * Creates a new instance from the given parcel.
     *
     * @param parcel The source parcel.
     * @param loader The parcel's class loader.
     */
    public T createFromParcel(Parcel parcel, ClassLoader loader);
    /**
     * Returns an array of the given length for holding instances of this type.
     */
    public T[] newArray(int size);
}
