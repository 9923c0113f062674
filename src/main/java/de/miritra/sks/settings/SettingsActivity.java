/*
 * Hosts the settings screen by handing the toolbar base activity a new SettingsFragment and
 * setting the window title to the settings string.
 */
package de.miritra.sks.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class SettingsActivity extends ToolbarActivity {

  @Override
  protected Fragment createFragment() {
    return new SettingsFragment();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.settings);
  }
}
