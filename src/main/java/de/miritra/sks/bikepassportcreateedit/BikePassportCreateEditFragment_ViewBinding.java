package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.c.d_2;

import de.miritra.sks.R;

/**
 * Binds the form's views into the fragment's fields. Each lookup carries the field name it is
 * assigned to.
 */
public class BikePassportCreateEditFragment_ViewBinding implements Unbinder {
  private BikePassportCreateEditFragment target;

  public BikePassportCreateEditFragment_ViewBinding(BikePassportCreateEditFragment target, View source) {
    this.target = target;

    target.scroll = d_2.d(source, R.id.bike_passport_scroll, "field 'scroll'");
    target.spinnerDealers = d_2.e(source, R.id.spinner_bike_dealers, "field 'spinnerDealers'", Spinner.class);
    target.form = d_2.e(source, R.id.bike_passport_form, "field 'form'", LinearLayout.class);
    target.picture = d_2.e(source, R.id.bike_passport_picture, "field 'picture'", BikePassportImageLayout.class);
    target.progress = d_2.d(source, R.id.progress, "field 'progress'");
    // List indices 0, 1 and 2 follow the layouts invoice1, invoice2 and invoice3, in that order.
    target.invoice = d_2.g(new BikePassportImageLayout[]{
        d_2.e(source, R.id.bike_passport_invoice1, "field 'invoice'", BikePassportImageLayout.class),
        d_2.e(source, R.id.bike_passport_invoice2, "field 'invoice'", BikePassportImageLayout.class),
        d_2.e(source, R.id.bike_passport_invoice3, "field 'invoice'", BikePassportImageLayout.class)});
  }

  /**
   * Clears every bound field. A second call throws, because target is set to null on the first
   * call.
   */
  @Override
  public void unbind() {
    BikePassportCreateEditFragment target = this.target;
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
