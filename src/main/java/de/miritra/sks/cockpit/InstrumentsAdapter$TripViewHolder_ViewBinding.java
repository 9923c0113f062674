/*
 * Connects a TripViewHolder to the trip page: the average speed, duration and altitude values,
 * their unit labels, and two separator views. unbind drops all eight references and rejects a
 * second call.
 */
package de.miritra.sks.cockpit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class InstrumentsAdapter$TripViewHolder_ViewBinding implements Unbinder {
  private InstrumentsAdapter.TripViewHolder target;

  public InstrumentsAdapter$TripViewHolder_ViewBinding(InstrumentsAdapter.TripViewHolder target,
      View source) {
    this.target = target;

    // Value and unit labels must be TextViews because the adapter sets both their text and their
    // text size.
    target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.cockpit_trip_average_speed, "field 'averageSpeed'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.cockpit_trip_duration, "field 'duration'", TextView.class);
    target.altitude = Utils.findRequiredViewAsType(source, R.id.cockpit_current_altitude, "field 'altitude'", TextView.class);
    target.averageSpeedUnit = Utils.findRequiredViewAsType(source, R.id.cockpit_average_speed_unit, "field 'averageSpeedUnit'", TextView.class);
    target.durationUnit = Utils.findRequiredViewAsType(source, R.id.cockpit_trip_duration_unit, "field 'durationUnit'", TextView.class);
    target.altitudeUnit = Utils.findRequiredViewAsType(source, R.id.cockpit_current_altitude_unit, "field 'altitudeUnit'", TextView.class);
    // The separators are fetched untyped because the holder declares them as plain View; the
    // adapter only toggles their visibility.
    target.separatorLeft = Utils.findRequiredView(source, R.id.cockpit_separator_left, "field 'separatorLeft'");
    target.separatorRight = Utils.findRequiredView(source, R.id.cockpit_separator_right, "field 'separatorRight'");
  }

  @Override
  public void unbind() {
    InstrumentsAdapter.TripViewHolder target = this.target;
    // target is cleared first, so a repeat call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageSpeed = null;
    target.duration = null;
    target.altitude = null;
    target.averageSpeedUnit = null;
    target.durationUnit = null;
    target.altitudeUnit = null;
    target.separatorLeft = null;
    target.separatorRight = null;
  }
}
