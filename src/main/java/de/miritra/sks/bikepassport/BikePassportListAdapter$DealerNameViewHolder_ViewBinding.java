/*
 * Connects a DealerNameViewHolder to its layout. The constructor finds the TextView
 * bike_dealer_value in the given view and stores it in the holder's value field, failing if the
 * view is absent or of another type. unbind clears the field and refuses a second call.
 */
package de.miritra.sks.bikepassport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportListAdapter$DealerNameViewHolder_ViewBinding implements Unbinder {
  private BikePassportListAdapter.DealerNameViewHolder target;

  public BikePassportListAdapter$DealerNameViewHolder_ViewBinding(BikePassportListAdapter.DealerNameViewHolder target,
      View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.bike_dealer_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    BikePassportListAdapter.DealerNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
