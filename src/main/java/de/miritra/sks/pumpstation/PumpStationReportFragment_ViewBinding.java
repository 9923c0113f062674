/*
 * Connects PumpStationReportFragment's fields and handlers to its inflated layout. The constructor
 * binds each required view by id and installs checked-change listeners on the three checkboxes,
 * each forwarding to the fragment. It also installs a debounced click listener on the send button.
 * unbind reverses all of this and may run only once. The checkbox listeners are not debounced, so
 * every state change, including setChecked calls from the fragment itself, reaches its handler.
 */
package de.miritra.sks.pumpstation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

public class PumpStationReportFragment_ViewBinding implements Unbinder {
  private PumpStationReportFragment target;

  /**
   * The four view fields are held only so that unbind can remove their listeners.
   */
  private View viewBroken;

  private View viewNotFound;

  private View viewNotAccessible;

  private View viewSendReport;

  public PumpStationReportFragment_ViewBinding(final PumpStationReportFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.report_pump_station_name, "field 'name'", TextView.class);
    // findRequiredView throws if the id is absent, and castView then requires a CheckBox. The same
    // view serves as the fragment field and as viewBroken.
    view = Utils.findRequiredView(source, R.id.report_broken, "field 'broken' and method 'onPumpStationBrokenCheckChanged'");
    target.broken = Utils.castView(view, R.id.report_broken, "field 'broken'", CheckBox.class);
    viewBroken = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Runs for user taps and for programmatic setChecked alike, whenever the checked state
      // actually changes, and passes the new state.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPumpStationBrokenCheckChanged(isChecked);
      }
    });
    // Same steps for the not-found box, routed to its own handler.
    view = Utils.findRequiredView(source, R.id.report_not_found, "field 'notFound' and method 'onPumpStationNotFoundCheckChanged'");
    target.notFound = Utils.castView(view, R.id.report_not_found, "field 'notFound'", CheckBox.class);
    viewNotFound = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPumpStationNotFoundCheckChanged(isChecked);
      }
    });
    // Same steps for the not-accessible box.
    view = Utils.findRequiredView(source, R.id.report_not_accessible, "field 'notAccessible' and method 'onPumpStationNotAccessibleCheckChanged'");
    target.notAccessible = Utils.castView(view, R.id.report_not_accessible, "field 'notAccessible'", CheckBox.class);
    viewNotAccessible = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPumpStationNotAccessibleCheckChanged(isChecked);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.report_comment_layout, "field 'commentLayout'", TextInputLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.report_comment, "field 'comment'", EditText.class);
    // Untyped View fields for the two containers that setLoading swaps.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // The send button has no fragment field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.action_send_report, "method 'onSendReportClicked'");
    viewSendReport = view;
    // A debounced click is dropped if it arrives before the previous click's dispatch has
    // finished, so onSendReportClicked is not re-entered by that click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendReportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PumpStationReportFragment target = this.target;
    // A second unbind throws, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.broken = null;
    target.notFound = null;
    target.notAccessible = null;
    target.commentLayout = null;
    target.comment = null;
    target.content = null;
    // After the fragment fields are cleared, the listeners are detached through the retained
    // views, using the same CompoundButton cast that installed them.
    target.progress = null;

    ((CompoundButton) viewBroken).setOnCheckedChangeListener(null);
    viewBroken = null;
    ((CompoundButton) viewNotFound).setOnCheckedChangeListener(null);
    viewNotFound = null;
    ((CompoundButton) viewNotAccessible).setOnCheckedChangeListener(null);
    viewNotAccessible = null;
    viewSendReport.setOnClickListener(null);
    viewSendReport = null;
  }
}
