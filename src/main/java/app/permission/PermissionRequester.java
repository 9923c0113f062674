/*
 * Contract for refreshing storage, location and camera grant state, and for observing location and
 * camera grants as boolean streams.
 */
package app.permission;

import io.reactivex.Observable;

public interface PermissionRequester {
	void requestStorage();
	void requestLocation();

	Observable<Boolean> observeLocationGranted();

	void requestCamera();

	Observable<Boolean> observeCameraGranted();
}
