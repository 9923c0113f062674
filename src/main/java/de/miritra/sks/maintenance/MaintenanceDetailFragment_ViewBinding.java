/*
 * Connects the fragment's three TextView fields to views in its inflated layout, and clears them
 * again on unbind.
 */
package de.miritra.sks.maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MaintenanceDetailFragment_ViewBinding implements Unbinder {
  private MaintenanceDetailFragment target;

  public MaintenanceDetailFragment_ViewBinding(MaintenanceDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or is not a TextView, so a layout change fails at bind time.
    target.maintenanceDate = Utils.findRequiredViewAsType(source, R.id.maintenance_date, "field 'maintenanceDate'", TextView.class);
    target.dealerInfo = Utils.findRequiredViewAsType(source, R.id.dealer_info, "field 'dealerInfo'", TextView.class);
    target.maintenanceInfo = Utils.findRequiredViewAsType(source, R.id.maintenance_info, "field 'maintenanceInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceDetailFragment target = this.target;
    // Each binding can be cleared once; target is nulled before the fields, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintenanceDate = null;
    target.dealerInfo = null;
    target.maintenanceInfo = null;
  }
}
