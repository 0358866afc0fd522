/*
 * Supplies a Glide cache key built from a string, a long and an int. equals and hashCode compare
 * all three fields, and the disk digest is fed the same three fields, so equal keys give equal
 * digests.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Key;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CacheKey implements Key {

    @NonNull
    public final String stringKey;
    public final long longValue;
    public final int intValue;

    public CacheKey(@Nullable String stringKey, long longValue, int intValue) {
        super();
        // Null becomes the empty string, so equals, hashCode and the digest never dereference
        // null.
        if (stringKey == null) {
            stringKey = "";
        }
        this.stringKey = stringKey;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        // Writes twelve big-endian bytes, the long and then the int, before the string bytes.
        digest.update(ByteBuffer.allocate(Long.BYTES + Integer.BYTES).putLong(this.longValue).putInt(this.intValue).array());
        digest.update(this.stringKey.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CacheKey cacheKey = (CacheKey) o;

        if (this.longValue != cacheKey.longValue) return false;
        if (this.intValue != cacheKey.intValue) return false;
        return this.stringKey.equals(cacheKey.stringKey);
    }

    @Override
    public int hashCode() {
        int result = this.stringKey.hashCode();
        // XORs the long's two halves; 0x0000000100000005 folds to 1 ^ 5 = 4.
        result = 31 * result + (int) (this.longValue ^ (this.longValue >>> 32));
        result = 31 * result + this.intValue;
        return result;
    }
}
