package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * A request publishes the grant state; a permission not granted yet is asked for once (through
 * PermissionActivity) and the answer published when the user has given it.
 */
public class PermissionRequesterImpl implements PermissionRequester {

	private final Context context;

	private final io.reactivex.subjects.BehaviorSubject<Boolean> locationSubject;
	private final io.reactivex.subjects.BehaviorSubject<Boolean> cameraSubject;
	private final io.reactivex.subjects.BehaviorSubject<Boolean> storageSubject;
	private final java.util.Set<String> asked = new java.util.HashSet<>();

	PermissionRequesterImpl(Context context) {
		this.context = context;
		// Each subject starts from the grant state read at construction, before any request call.
		locationSubject = io.reactivex.subjects.BehaviorSubject.createDefault(isGranted(Manifest.permission.ACCESS_FINE_LOCATION));
		cameraSubject = io.reactivex.subjects.BehaviorSubject.createDefault(isGranted(Manifest.permission.CAMERA));
		storageSubject = io.reactivex.subjects.BehaviorSubject.createDefault(isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
	}

	/**
	 * True only for PERMISSION_GRANTED; any other result counts as not granted.
	 */
	private boolean isGranted(String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	private void request(String permission, io.reactivex.subjects.BehaviorSubject<Boolean> subject) {
		if (!isGranted(permission) && asked.add(permission)) {
			PermissionActivity.request(context, permission, () -> subject.onNext(isGranted(permission)));
			return;
		}
		subject.onNext(isGranted(permission));
	}

	@Override
	public void requestStorage() {
		request(Manifest.permission.READ_EXTERNAL_STORAGE, storageSubject);
	}

	@Override
	public void requestLocation() {
		request(Manifest.permission.ACCESS_FINE_LOCATION, locationSubject);
	}

	@Override
	public Observable<Boolean> observeLocationGranted() {
		return locationSubject.distinctUntilChanged();
	}

	@Override
	public void requestCamera() {
		request(Manifest.permission.CAMERA, cameraSubject);
	}

	@Override
	public Observable<Boolean> observeCameraGranted() {
		return cameraSubject.distinctUntilChanged();
	}
}
