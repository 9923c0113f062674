/*
 * Looks up every widget of the Airspy fragment layout inside a given root view, stores them in the
 * fragment's fields and attaches click handlers that forward to the fragment's methods. The
 * constructor does all the binding at once. unbind must run afterwards, and only once, to null the
 * fragment's fields and detach the listeners. The View fields here hold each clickable view so
 * unbind can still reach the same instances after the fragment's references are gone. A missing or
 * wrongly typed view makes the constructor throw, so the layout and these ids must stay in step.
 */
package de.miritra.sks.airspy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * released, which is how a second unbind is detected.
   */
  private AirspyFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; each of the following View
   * fields plays the same role for one clickable widget.
   */
  private View viewProfileName;

  private View viewFrontNameAlt;

  private View viewRearNameAlt;

  private View viewFrontConnect;

  private View viewRearConnect;

  private View viewFrontDisconnect;

  private View viewRearDisconnect;

  private View viewDesiredFront;

  private View viewDesiredRear;

  private View viewInfo;

  private View viewPressCalc;

  private View viewFirmware;

  /**
   * source is the root view to search, and every lookup below is by id inside it, so the
   * fragment's layout must already be inflated into source before this runs.
   */
  public AirspyFragment_ViewBinding(final AirspyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names both the
    // field and the handler so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.airspy_profile_name, "field 'airspyProfileName' and method 'onProfileName'");
    // The view found once is cast for the field and then reused for the listener, so the field and
    // the click handler always refer to the same widget.
    target.airspyProfileName = Utils.castView(view, R.id.airspy_profile_name, "field 'airspyProfileName'", EditText.class);
    viewProfileName = view;
    // DebouncingOnClickListener filters clicks that follow too closely on a previous one before
    // doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileName();
      }
    });
    // Views without click handlers are fetched and cast in one call and are not kept here, since
    // unbind only needs to null the fragment's field for them.
    target.airspyBike = Utils.findRequiredViewAsType(source, R.id.airspy_bike, "field 'airspyBike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.airspy_front_name_alt, "field 'frontNameAlt' and method 'onFrontAltName'");
    target.frontNameAlt = Utils.castView(view, R.id.airspy_front_name_alt, "field 'frontNameAlt'", EditText.class);
    viewFrontNameAlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrontAltName();
      }
    });
    target.frontName = Utils.findRequiredViewAsType(source, R.id.airspy_front_name, "field 'frontName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.airspy_rear_name_alt, "field 'reatNameAlt' and method 'onRearAltName'");
    target.reatNameAlt = Utils.castView(view, R.id.airspy_rear_name_alt, "field 'reatNameAlt'", EditText.class);
    viewRearNameAlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRearAltName();
      }
    });
    target.rearName = Utils.findRequiredViewAsType(source, R.id.airspy_rear_name, "field 'rearName'", TextView.class);
    target.frontPressure = Utils.findRequiredViewAsType(source, R.id.airspy_front_pressure, "field 'frontPressure'", TextView.class);
    target.rearPressure = Utils.findRequiredViewAsType(source, R.id.airspy_rear_pressure, "field 'rearPressure'", TextView.class);
    target.loadingFront = Utils.findRequiredViewAsType(source, R.id.loading_front, "field 'loadingFront'", ProgressBar.class);
    target.loadingRear = Utils.findRequiredViewAsType(source, R.id.loading_rear, "field 'loadingRear'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.airspy_front_connect, "field 'frontConnect' and method 'onAirspyFront'");
    target.frontConnect = Utils.castView(view, R.id.airspy_front_connect, "field 'frontConnect'", Button.class);
    viewFrontConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAirspyFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.airspy_rear_connect, "field 'rearConnect' and method 'onAirspyRear'");
    target.rearConnect = Utils.castView(view, R.id.airspy_rear_connect, "field 'rearConnect'", Button.class);
    viewRearConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAirspyRear();
      }
    });
    view = Utils.findRequiredView(source, R.id.airspy_front_disconnect, "field 'frontDisconnect' and method 'onAirspyFrontDisconnect'");
    target.frontDisconnect = Utils.castView(view, R.id.airspy_front_disconnect, "field 'frontDisconnect'", Button.class);
    viewFrontDisconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAirspyFrontDisconnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.airspy_rear_disconnect, "field 'rearDisconnect' and method 'onAirspyRearDisconnect'");
    target.rearDisconnect = Utils.castView(view, R.id.airspy_rear_disconnect, "field 'rearDisconnect'", Button.class);
    viewRearDisconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAirspyRearDisconnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.airspy_desired_front_pressure, "field 'airspyDesiredFront' and method 'onAirspyDesiredFront'");
    target.airspyDesiredFront = Utils.castView(view, R.id.airspy_desired_front_pressure, "field 'airspyDesiredFront'", EditText.class);
    viewDesiredFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAirspyDesiredFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.airspy_desired_rear_pressure, "field 'airspyDesiredRear' and method 'onAirspyDesiredRear'");
    target.airspyDesiredRear = Utils.castView(view, R.id.airspy_desired_rear_pressure, "field 'airspyDesiredRear'", EditText.class);
    viewDesiredRear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAirspyDesiredRear();
      }
    });
    target.actualPressureSet = Utils.findRequiredViewAsType(source, R.id.actual_pressure_type_set, "field 'actualPressureSet'", TextView.class);
    target.desiredPressureSet = Utils.findRequiredViewAsType(source, R.id.desired_pressure_type_set, "field 'desiredPressureSet'", TextView.class);
    // The info, pressure calculator and firmware views have handlers but no fragment field, so
    // only the listener is wired and only the View reference is kept.
    view = Utils.findRequiredView(source, R.id.info, "method 'onInfo'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.presscalc_nav, "method 'onPressCalc'");
    viewPressCalc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPressCalc();
      }
    });
    view = Utils.findRequiredView(source, R.id.firmware_btn, "method 'onFirmwareBtnClicked'");
    viewFirmware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirmwareBtnClicked();
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the fragment can still be cleaned up
   * after this binding drops it; a second call throws IllegalStateException because target is then
   * null.
   */
  @Override
  public void unbind() {
    AirspyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen widget fields set by the constructor, so the fragment holds no views once
    // its view is torn down.
    target.airspyProfileName = null;
    target.airspyBike = null;
    target.frontNameAlt = null;
    target.frontName = null;
    target.reatNameAlt = null;
    target.rearName = null;
    target.frontPressure = null;
    target.rearPressure = null;
    target.loadingFront = null;
    target.loadingRear = null;
    target.frontConnect = null;
    target.rearConnect = null;
    target.frontDisconnect = null;
    target.rearDisconnect = null;
    target.airspyDesiredFront = null;
    target.airspyDesiredRear = null;
    target.actualPressureSet = null;
    target.desiredPressureSet = null;

    // Each of the twelve listeners is detached before its reference is dropped, which breaks the
    // link from the old view back to the fragment through the anonymous handler.
    viewProfileName.setOnClickListener(null);
    viewProfileName = null;
    viewFrontNameAlt.setOnClickListener(null);
    viewFrontNameAlt = null;
    viewRearNameAlt.setOnClickListener(null);
    viewRearNameAlt = null;
    viewFrontConnect.setOnClickListener(null);
    viewFrontConnect = null;
    viewRearConnect.setOnClickListener(null);
    viewRearConnect = null;
    viewFrontDisconnect.setOnClickListener(null);
    viewFrontDisconnect = null;
    viewRearDisconnect.setOnClickListener(null);
    viewRearDisconnect = null;
    viewDesiredFront.setOnClickListener(null);
    viewDesiredFront = null;
    viewDesiredRear.setOnClickListener(null);
    viewDesiredRear = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewPressCalc.setOnClickListener(null);
    viewPressCalc = null;
    viewFirmware.setOnClickListener(null);
    viewFirmware = null;
  }
}
