/*
 * Connects an ImageViewHolder's fields to the views of the bike-image page by resource id, and
 * clears them again on unbind. Each lookup is required, so a layout without one of these ids fails
 * when the binding is built rather than later at first use.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportPageSelectorAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run.
   */
  private BikePassportPageSelectorAdapter.ImageViewHolder target;

  public BikePassportPageSelectorAdapter$ImageViewHolder_ViewBinding(BikePassportPageSelectorAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.actionAddImage = Utils.findRequiredViewAsType(source, R.id.action_add_image, "field 'actionAddImage'", ImageButton.class);
    target.textAddBikeImage = Utils.findRequiredViewAsType(source, R.id.text_add_bike_image, "field 'textAddBikeImage'", TextView.class);
    // The bike picture is looked up with the project's own BikePassportImageLayout class, so the
    // view with that id has to be of that type.
    target.bikeImage = Utils.findRequiredViewAsType(source, R.id.bike_passport_picture, "field 'bikeImage'", BikePassportImageLayout.class);
    target.actionAddOtherImage = Utils.findRequiredViewAsType(source, R.id.action_add_other_image, "field 'actionAddOtherImage'", Button.class);
    target.actionContinue = Utils.findRequiredViewAsType(source, R.id.action_continue, "field 'actionContinue'", Button.class);
    target.actionSkip = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'actionSkip'", Button.class);
  }

  @Override
  public void unbind() {
    // Clears the holder reference first so that a repeated unbind throws IllegalStateException.
    BikePassportPageSelectorAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionAddImage = null;
    target.textAddBikeImage = null;
    target.bikeImage = null;
    target.actionAddOtherImage = null;
    target.actionContinue = null;
    target.actionSkip = null;
  }
}
