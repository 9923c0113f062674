/*
 * Connects a list row holder's date and dealer TextViews to views in the row layout, and clears
 * them again on unbind.
 */
package de.miritra.sks.maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MaintenanceJobListItemAdapter$DealerInfoViewHolder_ViewBinding implements Unbinder {
  private MaintenanceJobListItemAdapter.DealerInfoViewHolder target;

  public MaintenanceJobListItemAdapter$DealerInfoViewHolder_ViewBinding(MaintenanceJobListItemAdapter.DealerInfoViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row layout lacks the id or the view is not a
    // TextView, so a mismatched row layout fails when the holder is bound.
    target.textViewMaintenanceDate = Utils.findRequiredViewAsType(source, R.id.maintenance_date, "field 'textViewMaintenanceDate'", TextView.class);
    target.textViewDealerNameAddress = Utils.findRequiredViewAsType(source, R.id.dealer_name_address, "field 'textViewDealerNameAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceJobListItemAdapter.DealerInfoViewHolder target = this.target;
    // Binding is one-shot: target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMaintenanceDate = null;
    target.textViewDealerNameAddress = null;
  }
}
