/*
 * Assigns the image slot's four child views by id in its constructor and sets them to null in
 * unbind, so the layout holds no view references after unbinding.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportImageLayout_ViewBinding implements Unbinder {
  private BikePassportImageLayout target;

  public BikePassportImageLayout_ViewBinding(BikePassportImageLayout target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.bike_passport_image, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredView(source, R.id.bike_passport_image_delete, "field 'delete'");
    target.filename = Utils.findRequiredViewAsType(source, R.id.bike_passport_image_filename, "field 'filename'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.bike_passport_image_error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    BikePassportImageLayout target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
    target.filename = null;
    target.error = null;
  }
}
