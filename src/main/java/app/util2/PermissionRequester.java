package app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * requestPermissions on Activity and Fragment needs API 23.
 */
@TargetApi(Build.VERSION_CODES.M)
public class PermissionRequester {
    public interface Callback {
        void onGranted();
        void onDenied();
    }

    private final int requestCode;
    private final String permission;
    private final Activity activity;
    private final Fragment fragment;
    private final Callback callback;

    public PermissionRequester(Fragment fragment,
                               String permission, int requestCode,
                               Callback callback) {
        // The activity is read once here, so the fragment must already be attached.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.permission = permission;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    private void onRationaleConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        requestPermission();
    }

    private void requestPermission() {
        String[] permissions = new String[] { permission };

        // A fragment request routes the result to the fragment's onRequestPermissionsResult, which
        // must forward it here.
        if(fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        }
        else activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Method that should be called from activities/fragments where
     * {@link PermissionRequester} is used. Handles permission requests
     * result.
     *
     * @param requestCode The request code passed
     *                    in {@link Activity#requestPermissions(String[], int)} or
     *                    {@link Fragment#requestPermissions(String[], int)} .
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *     which is either {@link android.content.pm.PackageManager#PERMISSION_GRANTED}
     *     or {@link android.content.pm.PackageManager#PERMISSION_DENIED}. Never null.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Results for other request codes are ignored, so several requesters can share one screen.
        if(requestCode == this.requestCode) {
            // Only the first result is checked, since exactly one permission is requested; an
            // empty result array counts as denied.
            if(grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            }
            else callback.onDenied();
        }
    }

    /**
     * Sends new permission request.
     *
     * If user previously has denied to grant requested permission
     * rationale dialog will be shown to provide additional information
     * about why this permission is used.
     *
     * @param rationaleResId Id of rationale string describing why permission is needed.
     */
    public void requestWithRationale(int rationaleResId) {
        // The rationale appears only when the user has denied before; otherwise the request is
        // sent at once.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setMessage(rationaleResId);
            // Confirming dismisses the dialog and then sends the request.
            dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                onRationaleConfirmed(dialog, which);
            });

            dialogBuilder.create().show();
        }
        else requestPermission();
    }

    /**
     * Same as {@link #requestWithRationale(int)}.
     */
    public void request(int rationaleResId) {
        requestWithRationale(rationaleResId);
    }
}
