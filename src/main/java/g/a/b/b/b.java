package g.a.b.b;

import app.permission.PermissionRequester;

import io.reactivex.Observable;

/**
 * The location permission of the map screens, answered by the app's PermissionRequester.
 */
public class b implements a {
    private final PermissionRequester permissionRequester;

    public b(PermissionRequester permissionRequester) {
        this.permissionRequester = permissionRequester;
    }

    @Override
    public Observable<Boolean> c() {
        return permissionRequester.observeLocationGranted();
    }

    @Override
    public void b() {
        permissionRequester.requestLocation();
    }
}
