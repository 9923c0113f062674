/*
 * Tracks whether the location, camera and storage permissions are granted, with one
 * BehaviorSubject for each. The constructor seeds every subject with the current grant state, the
 * request methods re-read that state through ContextCompat and push it, and the observe methods
 * hand out the streams with repeats suppressed. No method here shows a system permission dialog.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class PermissionRequesterImpl implements PermissionRequester {

	private final Context context;

	/**
	 * BehaviorSubject keeps the latest value, so a new subscriber gets the current grant state at
	 * once instead of waiting for the next request call.
	 */
	private final io.reactivex.subjects.BehaviorSubject<Boolean> locationSubject;
	private final io.reactivex.subjects.BehaviorSubject<Boolean> cameraSubject;
	private final io.reactivex.subjects.BehaviorSubject<Boolean> storageSubject;

	PermissionRequesterImpl(Context context) {
		this.context = context;
		locationSubject = io.reactivex.subjects.BehaviorSubject.createDefault(isGranted(Manifest.permission.ACCESS_FINE_LOCATION));
		cameraSubject = io.reactivex.subjects.BehaviorSubject.createDefault(isGranted(Manifest.permission.CAMERA));
		storageSubject = io.reactivex.subjects.BehaviorSubject.createDefault(isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
	}

	private boolean isGranted(String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void requestStorage() {
		storageSubject.onNext(isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
	}

	@Override
	public void requestLocation() {
		locationSubject.onNext(isGranted(Manifest.permission.ACCESS_FINE_LOCATION));
	}

	@Override
	public Observable<Boolean> observeLocationGranted() {
		// distinctUntilChanged drops consecutive repeats, so pushes of true, true, false reach
		// observers as true, false.
		return locationSubject.distinctUntilChanged();
	}

	@Override
	public void requestCamera() {
		cameraSubject.onNext(isGranted(Manifest.permission.CAMERA));
	}

	@Override
	public Observable<Boolean> observeCameraGranted() {
		return cameraSubject.distinctUntilChanged();
	}
}
