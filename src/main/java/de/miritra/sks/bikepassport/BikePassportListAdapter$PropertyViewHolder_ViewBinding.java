/*
 * Binds a PropertyViewHolder to a property row by finding its title and value TextViews, which
 * bind later fills with a property's label and value. Both views are required. unbind clears them
 * and throws IllegalStateException if the binding has already been cleared.
 */
package de.miritra.sks.bikepassport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportListAdapter$PropertyViewHolder_ViewBinding implements Unbinder {
  private BikePassportListAdapter.PropertyViewHolder target;

  public BikePassportListAdapter$PropertyViewHolder_ViewBinding(BikePassportListAdapter.PropertyViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.bike_passport_property_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.bike_passport_property_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    BikePassportListAdapter.PropertyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
