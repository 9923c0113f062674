/*
 * Binds an InvoiceViewHolder to the invoice page's views and releases them on unbind. Single views
 * are assigned one by one. The three invoice image slots and their three "add other image" buttons
 * are gathered into lists whose order follows the id suffixes 1, 2 and 3. InvoiceViewHolder.bind
 * indexes both lists with the same position as the invoice path list, so that order is what links
 * path i to slot i and button i.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportPageSelectorAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the repeated-call check tests.
   */
  private BikePassportPageSelectorAdapter.InvoiceViewHolder target;

  public BikePassportPageSelectorAdapter$InvoiceViewHolder_ViewBinding(BikePassportPageSelectorAdapter.InvoiceViewHolder target, View source) {
    this.target = target;

    target.actionAddInvoice = Utils.findRequiredViewAsType(source, R.id.action_add_invoice, "field 'actionAddInvoice'", ImageButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bike_passport_scroll, "field 'scrollView'", ScrollView.class);
    target.textAddInvoice = Utils.findRequiredViewAsType(source, R.id.text_add_invoice, "field 'textAddInvoice'", TextView.class);
    target.hintCreateInvoice = Utils.findRequiredViewAsType(source, R.id.hint_create_invoice, "field 'hintCreateInvoice'", TextView.class);
    target.textAddOtherInvoice = Utils.findRequiredViewAsType(source, R.id.text_add_other_invoice, "field 'textAddOtherInvoice'", TextView.class);
    target.textInvoiceDescription = Utils.findRequiredViewAsType(source, R.id.invoice_image_description, "field 'textInvoiceDescription'", TextView.class);
    target.actionContinue = Utils.findRequiredViewAsType(source, R.id.action_continue, "field 'actionContinue'", Button.class);
    target.actionSkip = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'actionSkip'", Button.class);
    // Each element comes from a required lookup that throws when its view is missing, so no null
    // ever reaches listFilteringNull here and the list holds exactly three slots. Index 0 is
    // invoice1, so invoice.get(i) in bind is the slot for the i-th path.
    target.invoice = Utils.listFilteringNull(new BikePassportImageLayout[]{
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice1, "field 'invoice'", BikePassportImageLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice2, "field 'invoice'", BikePassportImageLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice3, "field 'invoice'", BikePassportImageLayout.class)});
    // Built the same way, so addOtherImages.get(i) is the button beside slot i in the invoice
    // list.
    target.addOtherImages = Utils.listFilteringNull(new Button[]{
        Utils.findRequiredViewAsType(source, R.id.action_add_other_image_invoice1, "field 'addOtherImages'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.action_add_other_image_invoice2, "field 'addOtherImages'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.action_add_other_image_invoice3, "field 'addOtherImages'", Button.class)});
  }

  @Override
  public void unbind() {
    // Takes the holder and clears the field before nulling, so a second unbind throws.
    BikePassportPageSelectorAdapter.InvoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionAddInvoice = null;
    target.scrollView = null;
    target.textAddInvoice = null;
    target.hintCreateInvoice = null;
    target.textAddOtherInvoice = null;
    target.textInvoiceDescription = null;
    target.actionContinue = null;
    target.actionSkip = null;
    target.invoice = null;
    target.addOtherImages = null;
  }
}
