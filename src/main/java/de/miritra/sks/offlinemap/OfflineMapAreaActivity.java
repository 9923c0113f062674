/*
 * Hosts an OfflineMapFragment2 for a single map, reading the map id and name from the launching
 * intent's extras under the same keys that createArguments writes.
 */
package de.miritra.sks.offlinemap;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.core.ToolbarActivity;

public class OfflineMapAreaActivity extends ToolbarActivity {
  public static Bundle createArguments(long mapId, String mapName) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("map_id", mapId);
    arguments.putString("map_name", mapName);
    return arguments;
  }

  private long getMapId() {
    // A missing id yields 0, which is then passed on to the fragment.
    return getIntent().getLongExtra("map_id", 0);
  }

  private String getMapName() {
    return getIntent().getStringExtra("map_name");
  }

  @Override
  protected Fragment createFragment() {
    return OfflineMapFragment2.newInstance(getMapId());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getMapName());
  }
}
