package com.melrebex.stubs;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * Stand-in for the device's camera pointed at a code: Robolectric's camera opens and previews but
 * takes no pictures. showCode hands the preview callback of a camera the app has opened frames of
 * a picture of a QR code (NV21, the preview's default format: the luminance plane, then neutral
 * colour), as long as the camera previews, at most a few frames, as a camera held over the code.
 */
public final class CameraStandIn {
    private static final int FRAMES = 4;

    private CameraStandIn() {
    }

    public static void showCode(Camera camera, String text) throws WriterException {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = code.get(x, y) ? (byte) 0 : (byte) 255;
            }
        }
        ShadowCamera shadow = Shadow.extract(camera);
        for (int i = 0; i < FRAMES && shadow.isPreviewing(); i++) {
            shadow.invokePreviewCallback(frame);
        }
    }
}
