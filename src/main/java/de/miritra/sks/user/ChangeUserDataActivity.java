/*
 * Hosts the user-data editing fragment in a toolbar activity and sets the change-data title after
 * the base class has set up the screen.
 */
package de.miritra.sks.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class ChangeUserDataActivity extends ToolbarActivity {

  @Override
  protected Fragment createFragment() {
    return new ChangeUserDataFragment();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.change_data);
  }
}
