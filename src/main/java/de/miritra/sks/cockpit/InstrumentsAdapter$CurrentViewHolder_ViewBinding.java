/*
 * Looks up the six views of the current-speed page and assigns them into a CurrentViewHolder: the
 * speed and distance readouts, their unit labels, and the trip button with its caption. unbind
 * reverses this, once only.
 */
package de.miritra.sks.cockpit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class InstrumentsAdapter$CurrentViewHolder_ViewBinding implements Unbinder {
  private InstrumentsAdapter.CurrentViewHolder target;

  public InstrumentsAdapter$CurrentViewHolder_ViewBinding(InstrumentsAdapter.CurrentViewHolder target,
      View source) {
    this.target = target;

    target.speed = Utils.findRequiredViewAsType(source, R.id.cockpit_current_speed, "field 'speed'", TextView.class);
    // The trip control is fetched as an ImageButton, so the layout must declare that id as an
    // ImageButton or a subclass, or the typed lookup throws.
    target.trip = Utils.findRequiredViewAsType(source, R.id.cockpit_current_trip, "field 'trip'", ImageButton.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.cockpit_trip_distance, "field 'distance'", TextView.class);
    target.speedUnit = Utils.findRequiredViewAsType(source, R.id.cockpit_speed_unit, "field 'speedUnit'", TextView.class);
    target.tripDescription = Utils.findRequiredViewAsType(source, R.id.cockpit_trip_description, "field 'tripDescription'", TextView.class);
    target.distanceUnit = Utils.findRequiredViewAsType(source, R.id.cockpit_distance_unit, "field 'distanceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    InstrumentsAdapter.CurrentViewHolder target = this.target;
    // A second call throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speed = null;
    target.trip = null;
    target.distance = null;
    target.speedUnit = null;
    target.tripDescription = null;
    target.distanceUnit = null;
  }
}
