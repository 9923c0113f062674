/*
 * Hosts the Airspy tutorial by handing the ToolbarActivity base the activity_no_toolbar layout and
 * a new AirspyTutorialFragment.
 */
package de.miritra.sks.airspytutorial;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class AirspyTutorialActivity extends ToolbarActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_no_toolbar;
  }

  @Override
  protected Fragment createFragment() {
    return new AirspyTutorialFragment();
  }
}
