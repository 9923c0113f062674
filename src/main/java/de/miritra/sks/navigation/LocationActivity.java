/*
 * Hosts a LocationSearchFragment and hands it three options as intent extras: whether to offer the
 * current location, whether to show last selections, and a preset input. newArguments builds these
 * options and createFragment reads them back.
 */
package de.miritra.sks.navigation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.miritra.sks.core.ToolbarActivity;

/**
 * Lets the user select a location, optionally offering the current location and
 * the last selections.
 */
public class LocationActivity extends ToolbarActivity {

  /**
   * The keys must match the ones read in createFragment. Input may be null.
   */
  public static Bundle newArguments(boolean currentLocation, boolean lastSelections,
      String input) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("currentLocation", currentLocation);
    arguments.putBoolean("lastSelections", lastSelections);
    arguments.putString("input", input);
    return arguments;
  }

  @Override
  protected Fragment createFragment() {
    // If an extra is missing, both flags fall back to false and the input to null.
    return LocationSearchFragment
        .newInstance(
            getIntent().getBooleanExtra("currentLocation", false),
            getIntent().getBooleanExtra("lastSelections", false),
            getIntent().getStringExtra("input"));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home button just finishes the activity.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
