/*
 * Shows a live camera preview that decodes QR codes and hands each decoded value to ScanPresenter,
 * while the presenter decides through the ScanView calls when scanning may begin. Camera
 * permission is asked for through a PermissionRequester created in onActivityCreated, and its
 * grant callback notifies the presenter, which answers with startScanning. startScanning builds
 * the detector and camera source and starts them in the bound preview; onResume starts the same
 * source again, onPause stops it and onDestroy releases it. The cameraSource field stays null
 * until startScanning runs, and again after a failed start, so a resume at those times leaves the
 * camera alone.
 */
package de.miritra.sks.scan;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;
import app.util2.PermissionRequester;

import java.io.IOException;

public class ScanFragment extends PresenterFragment<ScanPresenter> implements ScanView {

    /**
     * Filled in by ScanFragment_ViewBinding and set back to null on unbind, which is why the
     * lifecycle methods check it before use.
     */
    @BindView(R.id.preview)
    CameraSourcePreview preview;

    /**
     * Null before createCameraSource and after a failed start; startCameraSource skips the preview
     * whenever it is null.
     */
    private CameraSource cameraSource;
    private PermissionRequester permissionHelper;

    /**
     * Builds but does not start a detector whose results go straight to the presenter, then wraps
     * it in a camera source that startCameraSource can hand to the preview.
     */
    private void createCameraSource() {
        BarcodeDetector.Builder barcodeBuilder = new BarcodeDetector.Builder(getActivity());
        // QR codes only
        barcodeBuilder.setBarcodeFormats(256);

        BarcodeDetector barcodeDetector = barcodeBuilder.build();
        barcodeDetector.setProcessor(new com.google.android.gms.vision.FocusingProcessor<com.google.android.gms.vision.barcode.Barcode>(barcodeDetector,
                new com.google.android.gms.vision.Tracker<>()) {
            @Override
            public void receiveDetections(com.google.android.gms.vision.Detector.Detections<com.google.android.gms.vision.barcode.Barcode> detections) {
                // Keeps the focusing processor's own tracking running before every detected item
                // is handled below.
                super.receiveDetections(detections);
                SparseArray<com.google.android.gms.vision.barcode.Barcode> barcodes = detections.getDetectedItems();
                if (barcodes == null) {
                    return;
                }

                // Walks every entry of the batch, not just the focused one, so several codes seen
                // in one frame each reach the presenter in turn.
                for (int i = 0; i < barcodes.size(); i++) {
                    com.google.android.gms.vision.barcode.Barcode barcode = barcodes.valueAt(i);

                    if (barcode != null) {
                        // The display value, not the raw value, is what the presenter checks as a
                        // register link.
                        String code = barcode.displayValue;
                        Log.e("ScanActivity", code);
                        getPresenter().onCodeScanned(code);
                    }
                }
            }

            @Override
            public int selectFocus(com.google.android.gms.vision.Detector.Detections<com.google.android.gms.vision.barcode.Barcode> detections) {
                return 0;
            }
        });

        CameraSource.CameraSourceBuilder builder = new CameraSource.CameraSourceBuilder(getActivity(), barcodeDetector);
        builder.setFacing(0);

        builder.setRequestedPreviewSize(1600, 1024);
        builder.setRequestedFps(15f);
        // Continuous-picture focus keeps the lens refocusing by itself, so codes at changing
        // distances stay sharp without the user tapping to focus.
        builder.setFocusMode("continuous-picture");
        cameraSource = builder.build();
    }

    private void startCameraSource() {
        // The detector comes from Play services, so availability is checked on every start; on
        // failure the error dialog is shown, yet the preview start below is still attempted.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, 9001);
            dialog.show();
        }

        // Before startScanning, or after a failed start, there is no source, so a call from
        // onResume does nothing here.
        if (cameraSource != null) {
            try {
                preview.start(cameraSource);
            } catch (IOException exc) {
                // The broken source is released and forgotten so later resumes do not retry it;
                // only a new startScanning builds another one.
                timber.log.Timber.tag("ScanActivity").e(exc, "Unable to start camera source.");
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void showScanError() {
        Log.e("Scan", "OMGERRORORO");
    }

    @Override
    public void startScanning() {
        // Called by the presenter once camera access is settled; the source has to exist before
        // startCameraSource can use it.
        createCameraSource();
        startCameraSource();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A grant tells the presenter, which in turn asks this view to start scanning.
        permissionHelper = new PermissionRequester(this, Manifest.permission.CAMERA, 2, new PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                getPresenter().onCameraPermissionGranted();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding may already have cleared preview by this point.
        if (preview != null) {
            preview.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (preview != null) {
            // Stops the camera while the screen is hidden; onResume starts the same source again.
            preview.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results must be routed here for the requester's grant callback to fire; this relies on
        // onActivityCreated having set permissionHelper.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showPermissionDenied() {
        // Called by the presenter when access is missing; asks again, showing the given string
        // resource as the explanation.
        permissionHelper.requestWithRationale(R.string.location_camera_permission);
    }
}
