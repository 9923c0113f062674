/*
 * Toolbar activity whose content is the trip list fragment from createFragment; it sets the trips
 * title after the base onCreate has run.
 */
package de.miritra.sks.trip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class TripListActivity extends ToolbarActivity {
    @Override
    protected Fragment createFragment() {
        return new TripListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.trips_title);
    }
}
