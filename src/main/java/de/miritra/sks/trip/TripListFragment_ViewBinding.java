/*
 * Binds the fragment's trip RecyclerView and empty-state Group by resource id and nulls both on
 * unbind. A missing id or a wrong view type throws during binding, and unbinding a second time
 * throws because target is cleared on the first call.
 */
package de.miritra.sks.trip;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class TripListFragment_ViewBinding implements Unbinder {
  private TripListFragment target;

  public TripListFragment_ViewBinding(TripListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.trip_list, "field 'list'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.trip_empty, "field 'empty'", Group.class);
  }

  @Override
  public void unbind() {
    TripListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty = null;
  }
}
