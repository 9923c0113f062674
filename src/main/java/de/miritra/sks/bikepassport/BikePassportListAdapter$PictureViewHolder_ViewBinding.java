/*
 * Looks up the ImageView bike_passport_picture in the row view and assigns it to a
 * PictureViewHolder's picture field before the holder is bound. unbind drops the reference and
 * throws IllegalStateException when the binding was already cleared.
 */
package de.miritra.sks.bikepassport;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportListAdapter$PictureViewHolder_ViewBinding implements Unbinder {
  private BikePassportListAdapter.PictureViewHolder target;

  public BikePassportListAdapter$PictureViewHolder_ViewBinding(BikePassportListAdapter.PictureViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.bike_passport_picture, "field 'picture'", ImageView.class);
  }

  @Override
  public void unbind() {
    BikePassportListAdapter.PictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
  }
}
