/*
 * Forwards the animation-matrix and matrix-transform calls for a View to the framework methods
 * wrapped in Api29Impl. From the first NoSuchMethodError on, that operation becomes a no-op. The
 * three static flags are shared by all instances and are never set back to true, so after one
 * failure every later call to that operation does nothing and leaves the matrix argument of the
 * transform calls as it was.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@RequiresApiLevel(21)
public class ViewUtilsApiDispatcher extends ViewUtilsBase {

    /**
     * Each flag starts true and is cleared only by its own method's catch block, so the other two
     * operations keep trying on their own.
     */
    public static boolean sCanSetAnimationMatrix = true;
    public static boolean sCanTransformToGlobal = true;
    public static boolean sCanTransformToLocal = true;

    @SuppressLint("NewApi")
    @Override
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        if (sCanSetAnimationMatrix) {
            try {
                Api29Impl.setAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                sCanSetAnimationMatrix = false;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        if (sCanTransformToGlobal) {
            try {
                Api29Impl.transformMatrixToGlobal(view, matrix);
            } catch (NoSuchMethodError e) {
                // Suppress exception
                sCanTransformToGlobal = false;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        if (sCanTransformToLocal) {
            try {
                Api29Impl.transformMatrixToLocal(view, matrix);
            } catch (NoSuchMethodError e) {
                // Suppress exception
                sCanTransformToLocal = false;
            }
        }
    }

    /**
     * Keeps the direct View calls in a separate nested class, with DoNotInline stopping them from
     * being merged into the callers above.
     */
    @RequiresApiLevel(29)
    public static class Api29Impl {
        @DoNotInline
        public static void setAnimationMatrix(View view, Matrix matrix) {
            view.setAnimationMatrix(matrix);
        }

        @DoNotInline
        public static void transformMatrixToGlobal(View view, Matrix matrix) {
            view.transformMatrixToGlobal(matrix);
        }

        @DoNotInline
        public static void transformMatrixToLocal(View view, Matrix matrix) {
            view.transformMatrixToLocal(matrix);
        }
    }
}
