package com.talrimex.telenormywallet;

import android.graphics.Typeface;

/**
 * Font fetching results (TypefaceCallbackDispatcher hands them to a FontRequestCallback).
 */
public final class FontFetcher {
    private FontFetcher() {
    }

    /**
     * A fetched typeface, or the result code that says why none came.
     */
    public static final class TypefaceResult {
        public final Typeface typeface;
        public final int resultCode;

        /**
         * Pass a nonzero code here; 0 would make isSuccess true with a null typeface.
         */
        public TypefaceResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            // A fetched typeface always carries result code 0, which isSuccess reads as success.
            this.resultCode = 0;
        }

        public boolean isSuccess() {
            return resultCode == 0;
        }
    }
}
