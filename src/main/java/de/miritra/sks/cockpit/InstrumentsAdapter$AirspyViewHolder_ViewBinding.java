/*
 * Fills every view field of an InstrumentsAdapter.AirspyViewHolder from the inflated page and
 * clears the fields again in unbind. ButterKnife.bind, called from the holder's base constructor,
 * reaches this class through the holder's binary class name plus the _ViewBinding suffix and calls
 * the (target, View) constructor. unbind is the matching teardown and may run only once.
 */
package de.miritra.sks.cockpit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class InstrumentsAdapter$AirspyViewHolder_ViewBinding implements Unbinder {
  private InstrumentsAdapter.AirspyViewHolder target;

  public InstrumentsAdapter$AirspyViewHolder_ViewBinding(InstrumentsAdapter.AirspyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source, the page root, and throws if the id is absent or
    // the view is not of the given class. The quoted field name only labels that error, so a
    // layout missing any of these ids fails at inflation rather than later.
    target.cockpitBike = Utils.findRequiredViewAsType(source, R.id.cockpit_bike, "field 'cockpitBike'", ImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.pressureLabel = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_unit, "field 'pressureLabel'", TextView.class);
    target.airspyFrontValue = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_front_value, "field 'airspyFrontValue'", TextView.class);
    target.airspyRearValue = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_rear_value, "field 'airspyRearValue'", TextView.class);
    target.airspyBatteryFront = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_battery_front, "field 'airspyBatteryFront'", ImageView.class);
    target.airspyBatteryRear = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_battery_rear, "field 'airspyBatteryRear'", ImageView.class);
    target.airspyDesiredFront = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_front_desired, "field 'airspyDesiredFront'", TextView.class);
    target.airspyDesiredRear = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_rear_desired, "field 'airspyDesiredRear'", TextView.class);
    target.airspyDesiredLabel = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_desired, "field 'airspyDesiredLabel'", TextView.class);
    target.airspyTemperature = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_temp, "field 'airspyTemperature'", TextView.class);
    target.airspySettings = Utils.findRequiredViewAsType(source, R.id.cockpit_airspy_settings, "field 'airspySettings'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstrumentsAdapter.AirspyViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind throws here instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cockpitBike = null;
    target.profileName = null;
    target.pressureLabel = null;
    target.airspyFrontValue = null;
    target.airspyRearValue = null;
    target.airspyBatteryFront = null;
    target.airspyBatteryRear = null;
    target.airspyDesiredFront = null;
    target.airspyDesiredRear = null;
    target.airspyDesiredLabel = null;
    target.airspyTemperature = null;
    target.airspySettings = null;
  }
}
