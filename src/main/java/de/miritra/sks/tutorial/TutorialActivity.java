/*
 * Hosts the tutorial as a single fragment in a toolbar activity base, using a layout without a
 * toolbar.
 */
package de.miritra.sks.tutorial;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class TutorialActivity extends ToolbarActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_no_toolbar;
  }

  @Override
  protected Fragment createFragment() {
    return new TutorialFragment();
  }

}
