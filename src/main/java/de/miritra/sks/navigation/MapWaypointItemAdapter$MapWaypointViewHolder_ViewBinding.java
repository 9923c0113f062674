/*
 * Finds the holder's name text view and remove-waypoint image view in the row by id, failing if
 * either is missing or of another type. On unbind it nulls both fields, so the holder no longer
 * refers to the row views.
 */
package de.miritra.sks.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MapWaypointItemAdapter$MapWaypointViewHolder_ViewBinding implements Unbinder {
  private MapWaypointItemAdapter.MapWaypointViewHolder target;

  public MapWaypointItemAdapter$MapWaypointViewHolder_ViewBinding(MapWaypointItemAdapter.MapWaypointViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.route_way_point, "field 'name'", TextView.class);
    target.removeWaypoint = Utils.findRequiredViewAsType(source, R.id.image_remove_way_point, "field 'removeWaypoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapWaypointItemAdapter.MapWaypointViewHolder target = this.target;
    // Unbinding twice throws because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.removeWaypoint = null;
  }
}
