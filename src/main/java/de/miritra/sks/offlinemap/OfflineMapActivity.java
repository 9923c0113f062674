/*
 * Hosts an OfflineMapFragment inside the toolbar activity and sets the store_map string as the
 * title after the base onCreate.
 */
package de.miritra.sks.offlinemap;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class OfflineMapActivity extends ToolbarActivity {
  @Override
  protected Fragment createFragment() {
    return new OfflineMapFragment();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.store_map);
  }
}
