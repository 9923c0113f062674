/*
 * Wires PumpStationDetailFragment's view fields and click handlers to its inflated layout, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns it to the
 * fragment field. It also installs debounced click listeners that call the fragment's handlers.
 * unbind clears the fields and listeners and may run only once.
 */
package de.miritra.sks.pumpstation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class PumpStationDetailFragment_ViewBinding implements Unbinder {
  private PumpStationDetailFragment target;

  /**
   * The two view fields are kept only so that unbind can detach their click listeners.
   */
  private View viewReportProblem;

  private View viewNavigate;

  public PumpStationDetailFragment_ViewBinding(final PumpStationDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.pump_station_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.pump_station_info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_report_problem, "field 'reportProblem' and method 'onProblemReportClicked'");
    target.reportProblem = Utils.castView(view, R.id.action_report_problem, "field 'reportProblem'", TextView.class);
    viewReportProblem = view;
    // A debouncing listener ignores a further click that arrives before the previous click's
    // dispatch has finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProblemReportClicked();
      }
    });
    target.dividerBottom = Utils.findRequiredView(source, R.id.page_divider_bottom, "field 'dividerBottom'");
    // The navigate view has no fragment field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.action_navigate, "method 'onNavigationClicked'");
    viewNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PumpStationDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.info = null;
    target.reportProblem = null;
    target.dividerBottom = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment held through
    // these views.
    viewReportProblem.setOnClickListener(null);
    viewReportProblem = null;
    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
  }
}
