/*
 * Binds the name, date and info text views of one trip list row into a TripViewHolder by resource
 * id, and nulls them again on unbind. A missing id or a non-TextView view throws during binding.
 */
package de.miritra.sks.trip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class TripListAdapter$TripViewHolder_ViewBinding implements Unbinder {
  private TripListAdapter.TripViewHolder target;

  public TripListAdapter$TripViewHolder_ViewBinding(TripListAdapter.TripViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.trip_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.trip_date, "field 'date'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.trip_info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    TripListAdapter.TripViewHolder target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.info = null;
  }
}
