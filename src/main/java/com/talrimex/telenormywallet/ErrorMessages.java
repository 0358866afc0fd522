package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * The text shown for the result code of a card's last failed gateway operation (MPI detail).
 */
public final class ErrorMessages {
    /** The result code the gateway gives for a card locked after wrong activation codes. */
    public static final int RESULT_LOCKED = 236;

    private ErrorMessages() {
    }

    public static String getMessage(Context context, Integer resultCode) {
        if (resultCode == RESULT_LOCKED) {
            return context.getString(R.string.mpi_error_locked);
        }
        return context.getString(R.string.mpi_error_result, resultCode);
    }
}
