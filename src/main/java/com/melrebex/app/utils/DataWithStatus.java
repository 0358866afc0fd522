/*
 * Pairs an optional payload with one of three statuses. The static factories leave data null for
 * FAILED and IN_PROGRESS and fill it only for SUCCESSFUL.
 */
package com.melrebex.app.utils;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class DataWithStatus<T> {

	public final T data;
	public final Status status;

	public DataWithStatus(@Nullable T data, @NonNull Status status) {
		this.data = data;
		this.status = status;
	}

	public static <T> DataWithStatus<T> failed() {
		return new DataWithStatus<T>(null, Status.FAILED);
	}

	public static <T> DataWithStatus<T> successful(T data) {
		return new DataWithStatus<>(data, Status.SUCCESSFUL);
	}

	public static <T> DataWithStatus<T> inProgress() {
		return new DataWithStatus<T>(null, Status.IN_PROGRESS);
	}

	@NonNull
	public T getData() {
		// Reading through getData is guarded: any status other than SUCCESSFUL throws
		// IllegalStateException, while the public data field can be read without this check.
		if (status != Status.SUCCESSFUL) {
			throw new IllegalStateException();
		}
		return data;
	}

	@NonNull
	public Status getStatus() {
		return status;
	}

	public static enum Status {

		IN_PROGRESS,

		SUCCESSFUL,

		FAILED

	}

}
