/*
 * Connects AirspyDfuFragment's fields to views inside a given root and wires the update button's
 * click to updateDevice. The constructor finds each view by id and assigns it to the fragment's
 * field, throwing when a required view is missing or has the wrong type. unbind reverses this by
 * nulling the fields and removing the click listener, and it throws on a second call because the
 * target reference is cleared first.
 */
package de.miritra.sks.airspydfu;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyDfuFragment_ViewBinding implements Unbinder {
  private AirspyDfuFragment target;

  private View updateButtonView;

  public AirspyDfuFragment_ViewBinding(final AirspyDfuFragment target, View source) {
    this.target = target;

    target.airspyDfuVersionText = Utils.findRequiredViewAsType(source, R.id.airspy_dfu_version, "field 'airspyDfuVersionText'", TextView.class);
    target.progressDiscovery = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressDiscovery'", ProgressBar.class);
    target.progressBarUpdate = Utils.findRequiredViewAsType(source, R.id.progress_update, "field 'progressBarUpdate'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressTextPercentage = Utils.findRequiredViewAsType(source, R.id.progress_state_text, "field 'progressTextPercentage'", TextView.class);
    // One lookup serves both the button field and the click binding, hence the description naming
    // both.
    View view = Utils.findRequiredView(source, R.id.action_update, "field 'updateButton' and method 'updateDevice'");
    target.updateButton = Utils.castView(view, R.id.action_update, "field 'updateButton'", Button.class);
    updateButtonView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap calls updateDevice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateDevice();
      }
    });
  }

  @Override
  public void unbind() {
    AirspyDfuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airspyDfuVersionText = null;
    target.progressDiscovery = null;
    target.progressBarUpdate = null;
    target.recyclerView = null;
    target.progressTextPercentage = null;
    target.updateButton = null;

    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
