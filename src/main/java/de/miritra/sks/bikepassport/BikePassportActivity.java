/*
 * Hosts BikePassportFragment in the ToolbarActivity base and sets the bike_passport title once the
 * base onCreate has run.
 */
package de.miritra.sks.bikepassport;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class BikePassportActivity extends ToolbarActivity {

  @Override
  protected Fragment createFragment() {
    return new BikePassportFragment();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.bike_passport);
  }
}
