package com.talrimex.telenormywallet;

import android.graphics.Matrix;
import android.view.View;

/**
 * The view-matrix operations ViewUtilsApiDispatcher implements (androidx.transition's ViewUtilsBase
 * is package-private).
 */
public abstract class ViewUtilsBase {
    /**
     * Implementations apply the matrix to the view itself.
     */
    public abstract void setAnimationMatrix(View view, Matrix matrix);

    /**
     * Changes the given matrix in place: local view coordinates become global ones.
     */
    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);
}
