/*
 * Toolbar activity whose only content is a MapMarkerSelectionFragment built in createFragment.
 */
package de.miritra.sks.map;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.core.ToolbarActivity;

public class MapMarkerSelectionActivity extends ToolbarActivity {
	@Override
	protected Fragment createFragment() {
		return new MapMarkerSelectionFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only delegates; the override adds no behavior of its own.
		super.onCreate(savedInstanceState);
	}
}
