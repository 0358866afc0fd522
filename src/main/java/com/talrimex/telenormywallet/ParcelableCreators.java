/*
 * Adapts a ParcelCreatorCompat into an Android Parcelable.ClassLoaderCreator. createCreator wraps
 * the compat creator in DelegatingCreator, which forwards both createFromParcel overloads and
 * newArray to it. The overload without a class loader passes null, so the delegate must accept a
 * null loader.
 */
package com.talrimex.telenormywallet;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class ParcelableCreators
{
    @Deprecated
    public static <T> Parcelable.Creator<T> createCreator(final ParcelCreatorCompat<T> parcelCreatorCompat) {
        return new DelegatingCreator<T>(parcelCreatorCompat);
    }
    
    public static class DelegatingCreator<T> implements Parcelable.ClassLoaderCreator<T>
    {
        public final ParcelCreatorCompat<T> delegate;
        
        public DelegatingCreator(final ParcelCreatorCompat<T> delegate) {
            this.delegate = delegate;
        }
        
        @Override
        public T createFromParcel(final Parcel parcel) {
            return this.delegate.createFromParcel(parcel, null);
        }
        
        @Override
        public T createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
            return this.delegate.createFromParcel(parcel, classLoader);
        }
        
        @Override
        public T[] newArray(final int n) {
            return this.delegate.newArray(n);
        }
    }
}
