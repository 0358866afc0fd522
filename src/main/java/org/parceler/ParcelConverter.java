package org.parceler;

import android.os.Parcel;

/**
 * Reads a value of type T from a Parcel and writes it back (the converter contract of Parceler,
 * which is not on the class path; only the members this project uses).
 */
public interface ParcelConverter<T> {
    T fromParcel(Parcel parcel);

    void toParcel(T value, Parcel parcel);
}
