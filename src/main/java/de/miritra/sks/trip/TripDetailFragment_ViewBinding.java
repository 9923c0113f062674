/*
 * Binds the fragment's date text, slant image and stats pager to their layout views, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids throws while
 * binding.
 */
package de.miritra.sks.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class TripDetailFragment_ViewBinding implements Unbinder {
  private TripDetailFragment target;

  public TripDetailFragment_ViewBinding(TripDetailFragment target, View source) {
    this.target = target;

    target.slant = Utils.findRequiredViewAsType(source, R.id.trip_slant, "field 'slant'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.trip_date, "field 'date'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.trip_details, "field 'details'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TripDetailFragment target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves them empty, so any later use of slant, date or details after
    // unbind finds null.
    target.slant = null;
    target.date = null;
    target.details = null;
  }
}
