/*
 * Abstract base that declares Parcelable without implementing any of its methods.
 */
package com.talrimex.telenormywallet;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
