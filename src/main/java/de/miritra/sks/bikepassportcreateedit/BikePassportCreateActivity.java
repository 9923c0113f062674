/*
 * Hosts the create-form fragment under a toolbar titled for a new passport. It forwards activity
 * results and the screen action to that fragment. Each ScreenActionHandler call is passed on only
 * when the content fragment implements that interface.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import ui.screen.ScreenActionHandler;

public class BikePassportCreateActivity extends ToolbarActivity implements ScreenActionHandler {
  @Override
  protected Fragment createFragment() {
    return new CreateEditFragment();
  }

  /**
   * Results are also handed to the content fragment, and the null check covers the case where no
   * fragment is present.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (getContentFragment() != null)
      getContentFragment().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.bike_passport_create_new);
  }

  @Override
  public void performAction() {
    if (getContentFragment() instanceof ScreenActionHandler) {
      ((ScreenActionHandler) getContentFragment()).performAction();
    }
  }

  /**
   * Without a handler fragment, the action is reported as unavailable.
   */
  @Override
  public boolean canPerformAction() {
    if (getContentFragment() instanceof ScreenActionHandler) {
      return ((ScreenActionHandler) getContentFragment()).canPerformAction();
    }
    return false;
  }

  /**
   * A callback is dropped when the fragment does not handle screen actions.
   */
  @Override
  public void setCallback(final ScreenActionHandler.Callback callback) {
    if (getContentFragment() instanceof ScreenActionHandler)
      ((ScreenActionHandler) getContentFragment()).setCallback(callback);
  }
}
