/*
 * Hosts the open source license screen: it supplies an OpenSourceLicenseFragment as its content
 * and, after the base setup, sets the title to the open license string.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class OpenSourceLicenseActivity extends ToolbarActivity {
    @Override
    protected Fragment createFragment() {
        return new OpenSourceLicenseFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.open_license);
    }
}
