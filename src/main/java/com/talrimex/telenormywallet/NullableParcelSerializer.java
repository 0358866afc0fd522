/*
 * Writes a leading int flag before each value so null survives a Parcel round trip; subclasses
 * supply reading and writing of non-null values only.
 */
package com.talrimex.telenormywallet;

import android.os.Parcel;

abstract public class NullableParcelSerializer<T> implements org.parceler.ParcelConverter<T> {

    public static final int NULL_FLAG = -1;

    public static final int NON_NULL_FLAG = 1;

    @Override
    public T fromParcel(Parcel parcel){
        // The flag must be read first, mirroring toParcel; any flag other than NULL_FLAG is
        // followed by the subclass payload.
        final int flag = parcel.readInt();

        if (flag == NULL_FLAG) {
            return null;
        } else {
            return readValue(parcel);
        }
    }

    @Override
    public void toParcel(T value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(NULL_FLAG);
        } else {
            parcel.writeInt(NON_NULL_FLAG);
            writeValue(value, parcel);
        }
    }


    public abstract T readValue(Parcel parcel);

    public abstract void writeValue(T value, Parcel parcel);

}
