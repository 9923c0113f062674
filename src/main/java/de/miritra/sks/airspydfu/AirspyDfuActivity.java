/*
 * Hosts AirspyDfuFragment under a toolbar titled with the same airspy_title string as the connect
 * screen; unlike that activity, it reads no intent extras.
 */
package de.miritra.sks.airspydfu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class AirspyDfuActivity extends ToolbarActivity {

    @Override
    protected Fragment createFragment() {
        return new AirspyDfuFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.airspy_title);
    }
}
