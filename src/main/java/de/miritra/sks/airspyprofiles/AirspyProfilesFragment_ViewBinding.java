/*
 * Binds the profile fragment's RecyclerView field from its layout with ButterKnife and clears it
 * on unbind, throwing if unbind runs twice or the id is missing.
 */
package de.miritra.sks.airspyprofiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyProfilesFragment_ViewBinding implements Unbinder {
  private AirspyProfilesFragment target;

  public AirspyProfilesFragment_ViewBinding(AirspyProfilesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AirspyProfilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // showProfiles needs this field, so it may only run while the fragment is bound.
    target.recyclerView = null;
  }
}
