/*
 * Binds the four text views of one trip detail page into a PageViewHolder's fields by resource id,
 * and sets those fields back to null on unbind.
 */
package de.miritra.sks.trip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class TripDetailPagerAdapter$PageViewHolder_ViewBinding implements Unbinder {
  private TripDetailPagerAdapter.PageViewHolder target;

  public TripDetailPagerAdapter$PageViewHolder_ViewBinding(TripDetailPagerAdapter.PageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated page or the view is not
    // a TextView, so a layout mismatch fails at bind time.
    target.firstValue = Utils.findRequiredViewAsType(source, R.id.trip_first_value, "field 'firstValue'", TextView.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.trip_first_label, "field 'firstLabel'", TextView.class);
    target.lastValue = Utils.findRequiredViewAsType(source, R.id.trip_last_value, "field 'lastValue'", TextView.class);
    target.lastLabel = Utils.findRequiredViewAsType(source, R.id.trip_last_label, "field 'lastLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TripDetailPagerAdapter.PageViewHolder target = this.target;
    // Unbinding is one-shot: target is nulled on the first call, so a second call throws instead
    // of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstValue = null;
    target.firstLabel = null;
    target.lastValue = null;
    target.lastLabel = null;
  }
}
