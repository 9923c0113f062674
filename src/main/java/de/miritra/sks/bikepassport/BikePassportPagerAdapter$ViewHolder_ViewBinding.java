/*
 * Finds the RecyclerView bike_passport_list in an inflated page and stores it in the pager
 * ViewHolder's properties field, which the pager then fills with a BikePassportListAdapter. unbind
 * clears that field and throws when it runs twice.
 */
package de.miritra.sks.bikepassport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BikePassportPagerAdapter.ViewHolder target;

  public BikePassportPagerAdapter$ViewHolder_ViewBinding(BikePassportPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.properties = Utils.findRequiredViewAsType(source, R.id.bike_passport_list, "field 'properties'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BikePassportPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.properties = null;
  }
}
