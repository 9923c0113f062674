package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.d_2;

import de.miritra.sks.R;

/**
 * Binds the slot's child views. unbind clears them.
 */
public class BikePassportImageLayout_ViewBinding implements Unbinder {
  private BikePassportImageLayout target;

  public BikePassportImageLayout_ViewBinding(BikePassportImageLayout target, View source) {
    this.target = target;

    target.image = d_2.e(source, R.id.bike_passport_image, "field 'image'", ImageView.class);
    target.delete = d_2.d(source, R.id.bike_passport_image_delete, "field 'delete'");
    target.filename = d_2.e(source, R.id.bike_passport_image_filename, "field 'filename'", TextView.class);
    target.error = d_2.e(source, R.id.bike_passport_image_error, "field 'error'", TextView.class);
  }

  /**
   * A second call throws, because target is set to null on the first call.
   */
  @Override
  public void unbind() {
    BikePassportImageLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
    target.filename = null;
    target.error = null;
  }
}
