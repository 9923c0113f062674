/*
 * Fills an InvoiceViewHolder's invoice list from the given view with the image views
 * bike_passport_invoice1, 2 and 3, in that order; each must exist as an ImageView. The order
 * matters because bindInvoices shows invoice i in slot i. unbind clears the list and throws if it
 * was already called.
 */
package de.miritra.sks.bikepassport;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportListAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  private BikePassportListAdapter.InvoiceViewHolder target;

  public BikePassportListAdapter$InvoiceViewHolder_ViewBinding(BikePassportListAdapter.InvoiceViewHolder target,
      View source) {
    this.target = target;

    target.invoice = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice1, "field 'invoice'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice2, "field 'invoice'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice3, "field 'invoice'", ImageView.class));
  }

  @Override
  public void unbind() {
    BikePassportListAdapter.InvoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoice = null;
  }
}
