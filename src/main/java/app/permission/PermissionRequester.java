package app.permission;

import h.a.t;

/**
 * Request methods publish the current grant state; observe methods return streams of that state.
 */
public interface PermissionRequester {
	void requestStorage();
	void requestLocation();

	t<Boolean> observeLocationGranted();

	void requestCamera();

	t<Boolean> observeCameraGranted();
}
