/*
 * Hosts the edit-form fragment for one passport under an edit-titled toolbar, and forwards
 * activity results and screen actions to it. The passport id travels under the key "id".
 * createArguments builds that bundle, and getPassportId reads it back from the launching intent's
 * extras to create the fragment.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

import ui.screen.ScreenActionHandler;

public class BikePassportEditActivity extends ToolbarActivity implements ScreenActionHandler {
  /**
   * The key must match the one getPassportId reads from the intent extras.
   */
  public static Bundle createArguments(final UUID passportId) {
    final Bundle bundle = new Bundle();
    bundle.putSerializable("id", passportId);
    return bundle;
  }

  /**
   * Returns null when the intent has no id extra, and the fragment is then created with null.
   */
  private UUID getPassportId() {
    return (UUID) getIntent().getSerializableExtra("id");
  }

  @Override
  protected Fragment createFragment() {
    return BikePassportEditFragment.newInstance(getPassportId());
  }

  /**
   * Results are also handed to the content fragment when one is present.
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
    setTitle(R.string.bike_passport_edit);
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

  @Override
  public void setCallback(final ScreenActionHandler.Callback callback) {
    if (getContentFragment() instanceof ScreenActionHandler)
      ((ScreenActionHandler) getContentFragment()).setCallback(callback);
  }
}
