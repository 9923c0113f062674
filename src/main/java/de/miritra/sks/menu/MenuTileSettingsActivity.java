/*
 * Screen for editing the tile grid. It hosts a MenuTileSettingsFragment and sets its title after
 * the base activity's onCreate has run.
 */
package de.miritra.sks.menu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class MenuTileSettingsActivity extends ToolbarActivity {
    @Override
    protected Fragment createFragment() {
        return new MenuTileSettingsFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.edit_grid_menu);
    }
}
