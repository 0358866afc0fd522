/*
 * Holds one preview output, either a SurfaceHolder or a SurfaceTexture, and attaches it to a
 * Camera as the preview target. Each constructor rejects null and sets only its own field.
 */
package com.talrimex.telenormywallet;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * This is a class that hides the difference between the surface and texture
 * objects.
 */
public class CameraPreviewTarget {
    /**
     * Exactly one of these two fields is set by a constructor; the other stays null.
     */
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public CameraPreviewTarget(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }

        this.surfaceHolder = surfaceHolder;
    }

    public CameraPreviewTarget(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }

        this.surfaceTexture = surfaceTexture;
    }

    /**
     * Uses the holder when it is set; otherwise uses the texture, which the constructor made
     * non-null. IOException from the camera passes through.
     */
    public void bindPreview(Camera camera) throws IOException {
        if (null != surfaceHolder) {
            camera.setPreviewDisplay(surfaceHolder);
        } else {
            camera.setPreviewTexture(surfaceTexture);
        }
    }
}
