/*
 * Hosts the cockpit fragment under a toolbar and opens it on the instrument page read from the
 * "instrumentPage" extra, which createArguments writes; the page is 0 when the extra is absent. On
 * first creation only, it checks Google Play services and shows the library's error dialog for a
 * resolvable problem. Cancelling that dialog closes the activity.
 */
package de.miritra.sks.cockpit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GoogleApiAvailability;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class CockpitActivity extends ToolbarActivity {

    public static Bundle createArguments(int instrumentPage) {
        Bundle args = new Bundle();
        args.putInt("instrumentPage", instrumentPage);
        return args;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cockpit;
    }

    @Override
    protected Fragment createFragment() {
        return CockpitFragment.newInstance(getInstrumentPage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cockpit);
        // Skipped on recreation, such as rotation, so the dialog does not appear again each time.
        if (savedInstanceState == null) {
            checkPlayServices();
        }
    }

    private void checkPlayServices() {
        final int PLAY_SERVICES_RESOLUTION_REQUEST = 2404;

        GoogleApiAvailability gapi = GoogleApiAvailability.getInstance();
        int errorCode = gapi.isGooglePlayServicesAvailable(this);
        // 0 means Play services are available
        if (errorCode != 0) {
            // A non-zero code that the user cannot resolve shows nothing, and the activity stays
            // open.
            if (gapi.isUserResolvableError(errorCode)) {
                // The lambda is the dialog's cancel listener, and 2404 is the request code passed
                // along for the resolution.
                Dialog errorDialog = gapi.getErrorDialog(this, errorCode, PLAY_SERVICES_RESOLUTION_REQUEST, dialogInterface -> onErrorDialogDismissed(dialogInterface));
                errorDialog.show();
            }
        }
    }

    private int getInstrumentPage() {
        return getIntent().getIntExtra("instrumentPage", 0);
    }

    private void onErrorDialogDismissed(DialogInterface dialogInterface) {
        finish();
    }
}
