package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import h.a.t;

/**
 * No system dialog is shown here; each request method only re-checks the permission and publishes
 * the result.
 */
public class PermissionRequesterImpl implements PermissionRequester {

	private final Context context;

	private final h.a.r0.a<Boolean> locationSubject;
	private final h.a.r0.a<Boolean> cameraSubject;
	private final h.a.r0.a<Boolean> storageSubject;

	PermissionRequesterImpl(Context context) {
		this.context = context;
		// Each subject starts from the grant state read at construction, before any request call.
		locationSubject = h.a.r0.a.H1(isGranted(Manifest.permission.ACCESS_FINE_LOCATION));
		cameraSubject = h.a.r0.a.H1(isGranted(Manifest.permission.CAMERA));
		storageSubject = h.a.r0.a.H1(isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
	}

	/**
	 * True only for PERMISSION_GRANTED; any other result counts as not granted.
	 */
	private boolean isGranted(String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void requestStorage() {
		storageSubject.d(isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
	}

	@Override
	public void requestLocation() {
		locationSubject.d(isGranted(Manifest.permission.ACCESS_FINE_LOCATION));
	}

	@Override
	public t<Boolean> observeLocationGranted() {
		return locationSubject.L();
	}

	@Override
	public void requestCamera() {
		cameraSubject.d(isGranted(Manifest.permission.CAMERA));
	}

	@Override
	public t<Boolean> observeCameraGranted() {
		return cameraSubject.L();
	}
}
