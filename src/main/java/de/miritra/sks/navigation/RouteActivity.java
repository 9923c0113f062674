/*
 * Shows a RouteFragment under the route title. If the intent carries a destination, newArguments
 * packs it and the fragment starts with it; otherwise the fragment has no arguments. Activity
 * results are also passed on to the content fragment.
 */
package de.miritra.sks.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;
import de.miritra.sks.location.SimpleLocation;

public class RouteActivity extends ToolbarActivity {

  public static Bundle newArguments(SimpleLocation destination) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("destination", destination);
    return arguments;
  }

  private SimpleLocation getDestination() {
    return getIntent().getParcelableExtra("destination");
  }

  @Override
  protected Fragment createFragment() {
    final SimpleLocation destination = getDestination();
    // A missing extra yields null, and the fragment is then created without a destination.
    if (destination != null) {
      return RouteFragment.newInstance(destination);
    } else {
      return new RouteFragment();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After the default handling, each result is passed to the content fragment when one exists.
    if (getContentFragment() != null) {
      getContentFragment().onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.route);
  }
}
