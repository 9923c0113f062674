/*
 * Finds the title, the value and the two verification icons of the status row and assigns them to
 * a PropertyVerificationViewHolder. Every lookup is required, so a layout that lacks any of the
 * four ids fails here rather than at bind time. unbind nulls all four fields and can run only
 * once.
 */
package de.miritra.sks.bikepassport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportListAdapter$PropertyVerificationViewHolder_ViewBinding implements Unbinder {
  private BikePassportListAdapter.PropertyVerificationViewHolder target;

  public BikePassportListAdapter$PropertyVerificationViewHolder_ViewBinding(BikePassportListAdapter.PropertyVerificationViewHolder target,
      View source) {
    this.target = target;

    // These title and value ids are the same ones the plain property row looks up, so both row
    // layouts must define them.
    target.title = Utils.findRequiredViewAsType(source, R.id.bike_passport_property_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.bike_passport_property_value, "field 'value'", TextView.class);
    target.iconNotVerified = Utils.findRequiredViewAsType(source, R.id.bike_passport_icon_not_verified, "field 'iconNotVerified'", ImageView.class);
    target.iconVerified = Utils.findRequiredViewAsType(source, R.id.bike_passport_icon_verified, "field 'iconVerified'", ImageView.class);
  }

  @Override
  public void unbind() {
    BikePassportListAdapter.PropertyVerificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
    target.iconNotVerified = null;
    target.iconVerified = null;
  }
}
