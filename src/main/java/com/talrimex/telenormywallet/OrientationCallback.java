package com.talrimex.telenormywallet;

/**
 * Told by {@link OrientationTracker} when the display rotation changes.
 */
public interface OrientationCallback {
    /**
     * @param rotation the new display rotation, one of the Surface.ROTATION_* values
     */
    void onRotationChanged(int rotation);
}
