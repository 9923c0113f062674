/*
 * Builds a ScanPresenter from its camera-permission and navigation dependencies; the code
 * validator is not set here and has to be added afterwards through ScanPresenterInjector.
 */
package de.miritra.sks.scan;

import de.miritra.sks.core.AppNavigator;

import app.permission.PermissionRequester;

public final class ScanPresenterFactory {
  public static ScanPresenter create(PermissionRequester cameraPermissionProvider, AppNavigator appNavigatorProvider) {
    return new ScanPresenter(cameraPermissionProvider, appNavigatorProvider);
  }
}
