package de.miritra.sks.scan;

import de.miritra.sks.core.AppNavigator;

import f.c.e_2;

import common.core.data.camera.CameraController;

public final class ScanPresenterFactory implements e_2<ScanPresenter> {
  /**
   * codeValidator stays unset until ScanPresenterInjector fills it.
   */
  public static ScanPresenter create(CameraController cameraPermissionProvider, AppNavigator appNavigatorProvider) {
    return new ScanPresenter(cameraPermissionProvider, appNavigatorProvider);
  }
}
