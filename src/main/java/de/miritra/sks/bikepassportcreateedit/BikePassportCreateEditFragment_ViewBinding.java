/*
 * Binds the form fragment's fields to views found under a root view, and clears them again on
 * unbind. The constructor looks up each view by id, checking its type where needed. unbind sets
 * the same fields to null, so the fragment keeps no references to the old views.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportCreateEditFragment_ViewBinding implements Unbinder {
  private BikePassportCreateEditFragment target;

  public BikePassportCreateEditFragment_ViewBinding(BikePassportCreateEditFragment target, View source) {
    this.target = target;

    target.scroll = Utils.findRequiredView(source, R.id.bike_passport_scroll, "field 'scroll'");
    target.spinnerDealers = Utils.findRequiredViewAsType(source, R.id.spinner_bike_dealers, "field 'spinnerDealers'", Spinner.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.bike_passport_form, "field 'form'", LinearLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.bike_passport_picture, "field 'picture'", BikePassportImageLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // All three invoice views are required, so listFilteringNull never drops an entry. A missing
    // view already fails in findRequiredViewAsType.
    target.invoice = Utils.listFilteringNull(new BikePassportImageLayout[]{
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice1, "field 'invoice'", BikePassportImageLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice2, "field 'invoice'", BikePassportImageLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bike_passport_invoice3, "field 'invoice'", BikePassportImageLayout.class)});
  }

  @Override
  public void unbind() {
    BikePassportCreateEditFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll = null;
    target.spinnerDealers = null;
    target.form = null;
    target.picture = null;
    target.progress = null;
    target.invoice = null;
  }
}
