/*
 * The calls the presenter makes on the scan screen, implemented by ScanFragment.
 */
package de.miritra.sks.scan;

public interface ScanView {

    void showScanError();

    void startScanning();

    void showPermissionDenied();
}
