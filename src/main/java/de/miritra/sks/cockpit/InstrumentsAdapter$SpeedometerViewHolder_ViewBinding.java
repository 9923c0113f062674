/*
 * Binds the speedometer page's two Guidelines, dial image, needle and speed readouts into a
 * SpeedometerViewHolder, and clears them again on a single unbind.
 */
package de.miritra.sks.cockpit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class InstrumentsAdapter$SpeedometerViewHolder_ViewBinding implements Unbinder {
  private InstrumentsAdapter.SpeedometerViewHolder target;

  public InstrumentsAdapter$SpeedometerViewHolder_ViewBinding(
      InstrumentsAdapter.SpeedometerViewHolder target, View source) {
    this.target = target;

    // These lookups require ConstraintLayout Guideline views, whose layout params the adapter
    // later rewrites to move the dial between its collapsed and expanded positions.
    target.guideDividerHorizontal = Utils.findRequiredViewAsType(source, R.id.page_guide_divider_horizontal, "field 'guideDividerHorizontal'", Guideline.class);
    target.guideDividerVertical = Utils.findRequiredViewAsType(source, R.id.page_guide_divider_vertical, "field 'guideDividerVertical'", Guideline.class);
    target.speedometerView = Utils.findRequiredViewAsType(source, R.id.imageViewSpeedometer, "field 'speedometerView'", ImageView.class);
    // These ids repeat those of the current-speed page, but the search is limited to this page's
    // root, so each holder gets its own views.
    target.speed = Utils.findRequiredViewAsType(source, R.id.cockpit_current_speed, "field 'speed'", TextView.class);
    target.speedometerNeedle = Utils.findRequiredViewAsType(source, R.id.imageSpeedometerNeedle, "field 'speedometerNeedle'", ImageView.class);
    target.speedUnit = Utils.findRequiredViewAsType(source, R.id.cockpit_speed_unit, "field 'speedUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    InstrumentsAdapter.SpeedometerViewHolder target = this.target;
    // A repeated unbind fails here because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideDividerHorizontal = null;
    target.guideDividerVertical = null;
    target.speedometerView = null;
    target.speed = null;
    target.speedometerNeedle = null;
    target.speedUnit = null;
  }
}
