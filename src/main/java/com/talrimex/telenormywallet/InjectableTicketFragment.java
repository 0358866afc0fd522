/*
 * Shows a camera preview and decodes every frame for a QR or Aztec code. The first code found
 * stops the camera, and its text is sent with the fragment's PurchasedProduct to the ticket
 * service. The returned product secrets, together with the owner's logo, then open the ticket
 * pass. The camera is opened in onResume once permission is granted and released in onPause, so it
 * is held only while the page is resumed. The reader is built once in onCreate.
 */
package com.talrimex.telenormywallet;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.melrebex.app.etickets.ui.InjectableTicketFragmentBase;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * The Scan code page of a purchased ticket (MainScreenRouter.showScanQrCode, the graph's injected
 * ticket screen): the camera's preview frames are decoded with the reader ZxingReaderFactory makes;
 * a scanned validation code validates the ticket as the metro station pages do, and the ticket
 * pass opens.
 */
@AndroidEntryPoint
public class InjectableTicketFragment extends InjectableTicketFragmentBase implements BarcodeResultCallback {

    public static final String PRODUCT_KEY = "PRODUCT";
    public static final int REQUEST_CAMERA = 11;
    /** ZxingReaderFactory's mode 2: successive frames are read inverted and as taken. */
    public static final int MIXED_SCAN = 2;

    @Inject
    public Navigator navigator;

    @Inject
    public TicketReturnService ticketService;

    public Camera camera;
    /**
     * Each single candidate point is passed to onPossibleResultPoints as a one-element list.
     */
    public final ResultPointForwarder resultPoints = new ResultPointForwarder(point -> onPossibleResultPoints(Collections.singletonList(point)));
    public BarcodeReader reader;
    /**
     * This is a per-instance flag, so a denied request is not asked again on later resumes of the
     * same fragment.
     */
    private boolean cameraPermissionAsked;

    public static InjectableTicketFragment newInstance(PurchasedProduct purchasedProduct) {
        InjectableTicketFragment fragment = new InjectableTicketFragment();
        Bundle args = new Bundle();
        args.putSerializable(PRODUCT_KEY, purchasedProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_scan_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_action_scan_code);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPoints);
        reader = new ZxingReaderFactory(Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC), null, null, MIXED_SCAN)
                .createReader(hints);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is checked on every resume, so a grant made meanwhile in the system
        // settings starts the camera.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (!cameraPermissionAsked) {
            cameraPermissionAsked = true;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled. The camera starts here only while
        // resumed, because a camera opened on a paused page would be missed by onPause.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isResumed()) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        // Releasing on every pause lets another app, or the next onResume, open the camera, since
        // Camera.open throws while the camera is still held.
        stopCamera();
        super.onPause();
    }

    public void startCamera() {
        try {
            // Camera.open() returns null when the device has no back-facing camera. The
            // NullPointerException that follows is caught below and reported through handleError.
            camera = Camera.open();
            new CameraPreviewTarget(((SurfaceView) getView().findViewById(R.id.scan_preview)).getHolder()).bindPreview(camera);
            // Frames are delivered on the thread that opened the camera, so decoding runs there.
            camera.setPreviewCallback(this::onPreviewFrame);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A partly started camera is released here so the next resume can open it again.
            stopCamera();
            handleError(e);
        }
    }

    public void stopCamera() {
        if (camera != null) {
            // The callback is cleared first, so no frame reaches onPreviewFrame once the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Setting camera to null makes stopCamera a no-op when repeated, for example on the
            // onPause that follows a failed start.
            camera = null;
        }
    }

    /** One preview frame (NV21: its luminance plane first), read for a code. */
    public void onPreviewFrame(byte[] frame, Camera source) {
        Camera.Size size = source.getParameters().getPreviewSize();
        // For a 640×480 preview, the first 307200 bytes are luminance, and the crop covers the
        // whole frame without flipping it.
        Result result = reader.decode(new PlanarYUVLuminanceSource(frame, size.width, size.height,
                0, 0, size.width, size.height, false));
        // A frame with no code is ignored, and the next frame is tried.
        if (result != null) {
            onBarcodeResult(new ScanResult(result));
        }
    }

    @Override
    public void onPossibleResultPoints(List<ResultPoint> points) {
        // nothing on this page marks the points found so far
    }

    /** The scanned validation code validates the ticket, as a metro station's code does. */
    @Override
    public void onBarcodeResult(ScanResult scan) {
        // Stopping the camera first ensures that later frames cannot start a second validation for
        // the same ticket.
        stopCamera();
        // The product comes from newInstance's arguments. A fragment made in any other way has no
        // PRODUCT entry, and this cast then yields null.
        PurchasedProduct ticket = (PurchasedProduct) getArguments().getSerializable(PRODUCT_KEY);
        // The scanned text and the ticket go to loadProductSecrets, and the logo is attached to
        // the result. Success goes to showTicketPass, and any error goes to handleError.
        addSubscription(ticketService.loadProductSecrets(ticket, scan.result.getText())
                .map(secrets -> new Pair<>(secrets, loadLogo(secrets)))
                .compose(observableSchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(this::showTicketPass, this::handleError));
    }

    /** The ticket owner's logo, or null when it can't be loaded (the pass opens without it). */
    public Bitmap loadLogo(ProductSecrets secrets) {
        try {
            return TicketUtils.loadLogoBitmap(navigator, secrets.product().baseProduct().ownerId());
        } catch (IOException e) {
            // A logo that fails to load becomes null, so the pass still opens, just without it.
            return null;
        }
    }

    public void showTicketPass(Pair<ProductSecrets, Bitmap> validated) {
        hideProgress();
        // The scan page closes even when no pass can open below.
        navigator.closeCurrent();
        ProductSecrets secrets = validated.first;
        // as on the station pages: without secrets or their timestamp no pass opens
        if (secrets != null && secrets.timestamp() != null) {
            BaseProduct product = secrets.product().baseProduct();
            // stateAid counts as true only when it is Boolean.TRUE, so null means false. The
            // identifiers flag is true only for a non-null, non-empty list, and the logo may be
            // null.
            navigator.openTicketPass(secrets.current().getImage(), ticketService.isTicketValid(secrets),
                    secrets.timestamp().getTime(), Boolean.TRUE.equals(product.stateAid()),
                    product.requiredIdentifiers() != null && !product.requiredIdentifiers().isEmpty(),
                    validated.second, product.productName());
        }
    }
}
