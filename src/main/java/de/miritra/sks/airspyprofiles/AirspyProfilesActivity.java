/*
 * Hosts the profile list fragment in the shared toolbar layout and titles the screen with the
 * profiles string, keeping whatever back handling ToolbarActivity provides.
 */
package de.miritra.sks.airspyprofiles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class AirspyProfilesActivity extends ToolbarActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_toolbar;
    }

    @Override protected Fragment createFragment() {
        return new AirspyProfilesFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.profiles);
    }
}
