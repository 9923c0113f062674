/*
 * Connects a PressCalcFragment to its inflated layout. The constructor looks up each widget in the
 * source view and stores it in the fragment's fields. It also installs click listeners on the save
 * button and on six info views, and each listener forwards to one fragment method. The seven
 * clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once: it clears the fragment's widget fields and the listeners,
 * and a second call throws.
 */
package de.miritra.sks.presscalc;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class PressCalcFragment_ViewBinding implements Unbinder {
  /**
   * Receives the views and click callbacks. unbind sets it to null and uses that null as the sign
   * that bindings are already cleared.
   */
  private PressCalcFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. The save view is also exposed
   * to the fragment as saveButton; the info views are not stored on the fragment at all.
   */
  private View viewSaveResults;

  private View viewAreaInfo;

  private View viewWeightInfo;

  private View viewTireInfo;

  private View viewTubelessInfo;

  private View viewEbikeInfo;

  private View viewResultsInfo;

  public PressCalcFragment_ViewBinding(final PressCalcFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. If an id is missing from the source layout or its view has another
    // type, ButterKnife throws an IllegalStateException whose message quotes the field name, so a
    // layout change that drops or retypes one of these ids fails here at bind time.
    target.areaRadioGroup = Utils.findRequiredViewAsType(source, R.id.area_radio_group, "field 'areaRadioGroup'", RadioGroup.class);
    target.radioCity = Utils.findRequiredViewAsType(source, R.id.radio_city, "field 'radioCity'", RadioButton.class);
    target.radioRoad = Utils.findRequiredViewAsType(source, R.id.radio_road, "field 'radioRoad'", RadioButton.class);
    target.radioGravel = Utils.findRequiredViewAsType(source, R.id.radio_gravel, "field 'radioGravel'", RadioButton.class);
    target.radioMountain = Utils.findRequiredViewAsType(source, R.id.radio_mountain, "field 'radioMountain'", RadioButton.class);
    target.userWeight = Utils.findRequiredViewAsType(source, R.id.user_weight, "field 'userWeight'", NumberPicker.class);
    target.pickerTireWidth = Utils.findRequiredViewAsType(source, R.id.tire_width, "field 'pickerTireWidth'", NumberPicker.class);
    target.tireWidthDesc = Utils.findRequiredViewAsType(source, R.id.tire_width_desc, "field 'tireWidthDesc'", TextView.class);
    target.switchTubelessText = Utils.findRequiredViewAsType(source, R.id.switch_tubeless_text, "field 'switchTubelessText'", TextView.class);
    target.switchTubeless = Utils.findRequiredViewAsType(source, R.id.switch_tubeless, "field 'switchTubeless'", Switch.class);
    target.switchEbikeText = Utils.findRequiredViewAsType(source, R.id.switch_ebike_text, "field 'switchEbikeText'", TextView.class);
    target.switchEbike = Utils.findRequiredViewAsType(source, R.id.switch_ebike, "field 'switchEbike'", Switch.class);
    target.resultFront = Utils.findRequiredViewAsType(source, R.id.result_front, "field 'resultFront'", TextView.class);
    target.resultFrontDesc = Utils.findRequiredViewAsType(source, R.id.result_front_desc, "field 'resultFrontDesc'", TextView.class);
    target.resultRear = Utils.findRequiredViewAsType(source, R.id.result_rear, "field 'resultRear'", TextView.class);
    target.resultRearDesc = Utils.findRequiredViewAsType(source, R.id.result_rear_desc, "field 'resultRearDesc'", TextView.class);
    // The save view is found as a plain View first so the same reference can be cast to Button for
    // the fragment field and also kept for listener removal. The description names both the field
    // and the method for error messages.
    view = Utils.findRequiredView(source, R.id.action_save_results, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.action_save_results, "field 'saveButton'", Button.class);
    viewSaveResults = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onSave once. The anonymous listener captures target,
    // which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
    // The info views are bound only for their click handlers; no fragment field refers to them.
    view = Utils.findRequiredView(source, R.id.area_of_use_info, "method 'onAreaInfo'");
    viewAreaInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAreaInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_weight_info, "method 'onWeightInfo'");
    viewWeightInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWeightInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tire_width_info, "method 'onTireInfo'");
    viewTireInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTireInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_tubeless_info, "method 'onTubelessInfo'");
    viewTubelessInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTubelessInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_ebike_info, "method 'onEbikeInfo'");
    viewEbikeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEbikeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.results_info, "method 'onResultsInfo'");
    viewResultsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResultsInfo();
      }
    });
  }

  @Override
  public void unbind() {
    PressCalcFragment target = this.target;
    // The null target works as the already-unbound flag, so a second call fails fast instead of
    // reaching the listener fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the destroyed views from staying reachable through the fragment;
    // after unbind the fragment must not read them.
    target.areaRadioGroup = null;
    target.radioCity = null;
    target.radioRoad = null;
    target.radioGravel = null;
    target.radioMountain = null;
    target.userWeight = null;
    target.pickerTireWidth = null;
    target.tireWidthDesc = null;
    target.switchTubelessText = null;
    target.switchTubeless = null;
    target.switchEbikeText = null;
    target.switchEbike = null;
    target.resultFront = null;
    target.resultFrontDesc = null;
    target.resultRear = null;
    target.resultRearDesc = null;
    target.saveButton = null;

    // Each listener is removed before its field is nulled, because every listener holds a
    // reference to the fragment.
    viewSaveResults.setOnClickListener(null);
    viewSaveResults = null;
    viewAreaInfo.setOnClickListener(null);
    viewAreaInfo = null;
    viewWeightInfo.setOnClickListener(null);
    viewWeightInfo = null;
    viewTireInfo.setOnClickListener(null);
    viewTireInfo = null;
    viewTubelessInfo.setOnClickListener(null);
    viewTubelessInfo = null;
    viewEbikeInfo.setOnClickListener(null);
    viewEbikeInfo = null;
    viewResultsInfo.setOnClickListener(null);
    viewResultsInfo = null;
  }
}
