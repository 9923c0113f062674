/*
 * Decides when the scan screen may use the camera and what happens to each scanned code. On first
 * creation it requests the camera-access result under id 1; a denial becomes showPermissionDenied,
 * while a grant starts scanning at once. Valid register links open the dealer register screen
 * through the navigator, and anything else becomes showScanError.
 */
package de.miritra.sks.scan;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import app.permission.PermissionRequester;
import app.util.LinkValidator;
import ui.binding.ViewResultBinder;

public class ScanPresenter extends ViewResultBinder<ScanView> {

    private final PermissionRequester cameraController;
    private AppNavigator resultRepository;

    /**
     * The constructor leaves this unset; ScanPresenterInjector must fill it before a non-empty
     * code is scanned, since onCodeScanned calls it.
     */
    LinkValidator codeValidator;

    public ScanPresenter(PermissionRequester cameraController, AppNavigator resultRepository) {
        this.cameraController = cameraController;
        this.resultRepository = resultRepository;
    }

    private void onCameraStatusChanged(ScanView view, Boolean hasAccess) {
        if (!hasAccess) {
            deliverSuccess(ScanView::showPermissionDenied);
        } else {
            view.startScanning();
        }
    }

    public void onCodeScanned(String code) {
        // Null and empty codes are rejected before the validator is reached, so it is never handed
        // either.
        if (code != null && !code.isEmpty() && codeValidator.isRegisterLink(code)) {
            resultRepository.openDealerRegister(code);
        } else {
            deliverSuccess(ScanView::showScanError);
        }
    }

    public void onCameraPermissionGranted() {
        cameraController.requestCamera();
        deliverSuccess(ScanView::startScanning);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // id 1: camera access check
        observeResult(1, cameraController::observeCameraGranted, (view, connected) -> this.onCameraStatusChanged(view, connected));
        // Requested only when there is no saved state, so a restore does not ask for camera access
        // again.
        if (savedState == null) {
            requestResult(1);
        }
    }
}
