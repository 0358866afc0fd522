package com.talrimex.telenormywallet;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A keyed option with an optional default value and a serializer that writes it into a digest.
 *
 * @param <T> The type of the data the option specifies.
 */
public final class Option<T> {
	/**
	 * Writes nothing at all, not even the key, so options using it leave the digest unchanged.
	 */
	public static final Option.Serializer<Object> NO_OP_SERIALIZER =
			new Option.Serializer<Object>() {
				@Override
				public void serialize(
						@NonNull byte[] keyBytes, @NonNull Object nullValue, @NonNull MessageDigest messageDigest
				) {
					// intentionally empty
				}
			};

	public final T defaultValue;
	public final Option.Serializer<T> serializer;
	public final String key;
	// Computed lazily from the key.
	public volatile byte[] keyBytes;

	@NonNull
	public static <T> Option<T> createWithSerializer(
			@NonNull String key, @NonNull Option.Serializer<T> serializer) {
		return new Option<>(key, null /*defaultValue*/, serializer);
	}

	@NonNull
	public static <T> Option<T> createWithDefaultAndSerializer(@NonNull String key,
	                                                           @Nullable T defaultValue,
	                                                           @NonNull Option.Serializer<T> serializer) {
		return new Option<T>(key, defaultValue, serializer);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static <T> Option.Serializer<T> noOpSerializer() {
		return (Option.Serializer<T>)NO_OP_SERIALIZER;
	}


	@NonNull
	public static <T> Option<T> ofKey(@NonNull String key){
		return new Option<T>(key, null, Option.<T>noOpSerializer());
	}

	/**
	 * Unlike createWithDefaultAndSerializer, this variant marks the default as non-null.
	 */
	@NonNull
	public static <T> Option<T> ofKeyAndDefault(@NonNull String key, @NonNull T defaultValue){
		return new Option<T>(key, defaultValue,Option.<T>noOpSerializer());
	}

	public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Option.Serializer<T> serializer) {
		this.key = Preconditions.checkNotEmpty(key);
		this.defaultValue = defaultValue;
		this.serializer = Preconditions.checkNotNull(serializer);
	}



	@Nullable
	public T getDefaultValue() {
		return defaultValue;
	}

	@NonNull
	public final byte[] getKeyBytes() {
		// Unsynchronized lazy init. Two threads may both compute, but both get equal bytes from
		// the same final key.
		if (keyBytes == null) {
			keyBytes = key.getBytes(Key.CHARSET);
		}
		return keyBytes;
	}

	/**
	 * Equality and hash use only the key; the default and serializer are ignored, so options with
	 * equal keys are interchangeable as map keys.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Option) {
			Option<?> other = (Option<?>)o;
			return key.equals(other.key);
		}
		return false;
	}

	/**
	 * The serializer gets the key bytes, and it decides whether the key goes into the digest.
	 */
	public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
		serializer.serialize(getKeyBytes(), value, messageDigest);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{" + "key='" + key + '\'' + '}';
	}

	/**
	 * Writes an option's key bytes and value into a digest.
	 *
	 * @param <T> The type of the data the {@link com.talrimex.telenormywallet.Option} refers
	 *            to.
	 */
	public interface Serializer<T> {
		void serialize(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
	}
}
