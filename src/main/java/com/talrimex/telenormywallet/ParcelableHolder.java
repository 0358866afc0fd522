/*
 * Gets and sets a single non-null Parcelable held by the implementer.
 */
package com.talrimex.telenormywallet;

import android.os.Parcelable;
import androidx.annotation.NonNull;

public interface ParcelableHolder {

    @NonNull
    Parcelable getParcelable();
    void setParcelable(@NonNull Parcelable parcelable);
}
