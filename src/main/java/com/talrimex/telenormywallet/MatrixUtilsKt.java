/*
 * Factories that each return a new android.graphics.Matrix: the concatenation of two matrices, or
 * a translation, rotation or scale matrix. One more method returns a matrix's nine values. Each
 * overload that takes an int mask first replaces every argument whose bit is set with its default,
 * 0 for offsets and pivots and 1 for scales. It then calls the plain overload.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.internal.SourceDebugExtension;
import android.graphics.Matrix;
import org.jetbrains.annotations.NotNull;

/**
 * Used for creating {@link Matrix}
 */
@SourceDebugExtension("SMAP\nMatrix.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Matrix.kt\nandroidx/core/graphics/MatrixKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,54:1\n1#2:55\n*E\n")
public final class MatrixUtilsKt {
  
  /**
   * @see android.graphics.Matrix.preConcat
   */
  @NotNull
  public static final Matrix concatMatrix(@NotNull Matrix $this$concatMatrix, @NotNull Matrix other) {
    // Copying first leaves the receiver unchanged. preConcat makes the result receiver × other, so
    // points are mapped by other first.
    Matrix $this$apply = new Matrix($this$concatMatrix);
    $this$apply.preConcat(other);
    return $this$apply;
  }
  
  /**
   * @see android.graphics.Matrix.getValues
   */
  @NotNull
  public static final float[] getMatrixValues(@NotNull Matrix $this$values) {
    // getValues needs an array of at least nine entries, and it fills them with the 3×3 matrix in
    // row order.
    float[] values = new float[9];
    $this$values.getValues(values);
    return values;
  }
  
  /**
   * @see android.graphics.Matrix.setTranslate
   */
  public static Matrix translationMatrix(float dx, float dy, int mask, Object object) {
    if ((mask & 1) != 0) {
      dx = 0.0F;
    }
    if ((mask & 2) != 0) {
      dy = 0.0F;
    }
    return translationMatrix(dx, dy);
  }
  
  /**
   * @see android.graphics.Matrix.setTranslate
   */
  @NotNull
  public static final Matrix translationMatrix(float dx, float dy) {
    Matrix $this$apply = new Matrix();
    $this$apply.setTranslate(dx, dy);
    return $this$apply;
  }
  
  /**
   * @see android.graphics.Matrix.setRotate
   */
  public static Matrix rotationMatrix(float degrees, float pivotX, float pivotY, int mask, Object object) {
    // degrees is never replaced. Bit 2 resets pivotX and bit 4 resets pivotY, so mask 6 rotates
    // about the origin.
    if ((mask & 2) != 0) {
      pivotX = 0.0F;
    }
    if ((mask & 4) != 0) {
      pivotY = 0.0F;
    }
    return rotationMatrix(degrees, pivotX, pivotY);
  }
  
  /**
   * @see android.graphics.Matrix.setRotate
   */
  @NotNull
  public static final Matrix rotationMatrix(float degrees, float pivotX, float pivotY) {
    Matrix $this$apply = new Matrix();
    $this$apply.setRotate(degrees, pivotX, pivotY);
    return $this$apply;
  }
  
  /**
   * @see android.graphics.Matrix.setScale
   */
  public static Matrix scaleMatrix(float scaleX, float scaleY, int mask, Object object) {
    // For example, scaleMatrix(3, 5, 2, null) keeps scaleX and resets scaleY, which gives a scale
    // of (3, 1).
    if ((mask & 1) != 0) {
      scaleX = 1.0F;
    }
    if ((mask & 2) != 0) {
      scaleY = 1.0F;
    }
    return scaleMatrix(scaleX, scaleY);
  }
  
  /**
   * @see android.graphics.Matrix.setScale
   */
  @NotNull
  public static final Matrix scaleMatrix(float scaleX, float scaleY) {
    Matrix $this$apply = new Matrix();
    $this$apply.setScale(scaleX, scaleY);
    return $this$apply;
  }
}
