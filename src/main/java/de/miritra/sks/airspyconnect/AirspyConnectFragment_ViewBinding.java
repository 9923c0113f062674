/*
 * Looks up the fragment's progress bar, recycler view and save button in its layout and routes
 * save button clicks to saveAirspyInProfile. unbind nulls those fields and removes that click
 * listener.
 */
package de.miritra.sks.airspyconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyConnectFragment_ViewBinding implements Unbinder {
  private AirspyConnectFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's saveAirspy field
   * is cleared.
   */
  private View saveAirspyView;

  public AirspyConnectFragment_ViewBinding(final AirspyConnectFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_save_airspy, "field 'saveAirspy' and method 'saveAirspyInProfile'");
    target.saveAirspy = Utils.castView(view, R.id.action_save_airspy, "field 'saveAirspy'", Button.class);
    saveAirspyView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a fast
    // double tap opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveAirspyInProfile();
      }
    });
  }

  @Override
  public void unbind() {
    AirspyConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.saveAirspy = null;

    // Removing the listener drops its reference to the fragment captured as target.
    saveAirspyView.setOnClickListener(null);
    saveAirspyView = null;
  }
}
