/*
 * Hosts an OfflineMapSettingFragment inside the toolbar activity and sets the offline_map_setting
 * string as the title after the base onCreate.
 */
package de.miritra.sks.offlinemap;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class OfflineMapSettingActivity extends ToolbarActivity {
  @Override
  protected Fragment createFragment() {
    return new OfflineMapSettingFragment();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.offline_map_setting);
  }
}
