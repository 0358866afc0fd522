package com.talrimex.telenormywallet;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A property wrapper around a {@link PointF} property that allows animation of a property through a
 * {@link android.graphics.Path Path} object.
 *
 */
public class PathProperty<T> extends Property<T, Float> {

  private final Property<T, PointF> xyProperty;
  private final float[] pointBuffer = new float[2];
  private final PointF point = new PointF();
  private final PathMeasure pathMeasure;
  private final float pathLength;
  private float fraction;

  /**
   * Constructs a PathProperty from a {@code xyProperty}. The path along which the property moves
   * is defined in {@code path}.
   */
  public PathProperty(Property<T, PointF> xyProperty, Path path) {
    super(Float.class, xyProperty.getName());
    this.xyProperty = xyProperty;
    this.pathMeasure = new PathMeasure(path, false);
    this.pathLength = pathMeasure.getLength();
  }

  @Override
  public Float get(T object) {
    // Returns the last fraction set, not a value read from the object; 0 before any set.
    return fraction;
  }

  @Override
  public void set(T object, Float value) {
    fraction = value;

    // The value is a fraction of the path length: 0 is the start, 1 the end. Example: length 200
    // and 0.25 give the point 50 along.
    pathMeasure.getPosTan(pathLength * value, pointBuffer, null);
    point.x = pointBuffer[0];
    point.y = pointBuffer[1];
    // The same PointF is reused on every call, so a receiver keeping the reference sees it change
    // on the next set.
    xyProperty.set(object, point);
  }
}
