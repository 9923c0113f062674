/*
 * Shows route waypoints as rows with a name and a remove icon, and forwards taps on either to a
 * WaypointListener. The adapter keeps its own copy of the list. setWaypoints diffs that copy
 * against a new list, matching rows by waypoint id and rebinding those whose waypoints are not
 * equal. It then replaces the copy and dispatches the changes.
 */
package de.miritra.sks.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import java.util.ArrayList;
import java.util.List;

public class MapWaypointItemAdapter extends RecyclerView.Adapter<MapWaypointItemAdapter.MapWaypointViewHolder> {

  public interface WaypointListener {

    void onWaypointNameSelected(Waypoint waypoint);

    void onWaypointRemoved(Waypoint waypoint);
  }

  /**
   * Binds the annotated view fields when the holder is constructed, so subclasses only declare
   * them.
   */
  static class ButterKnifeViewHolder extends RecyclerView.ViewHolder {

    ButterKnifeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class MapWaypointViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.route_way_point) TextView name;
    @BindView(R.id.image_remove_way_point) ImageView removeWaypoint;

    MapWaypointViewHolder(View view) {
      super(view);
    }
  }

  private final List<Waypoint> waypoints;
  private final WaypointListener listener;
  /**
   * Used on every bind to load and tint the remove icon.
   */
  private Context context;

  MapWaypointItemAdapter(Context context, List<Waypoint> waypoints, WaypointListener listener) {
    this.context = context;
    this.waypoints = new ArrayList<>(waypoints);
    this.listener = listener;
  }

  private void onNameClicked(Waypoint waypoint, View view) {
    listener.onWaypointNameSelected(waypoint);
  }

  private void onRemoveClicked(Waypoint waypoint, View view) {
    listener.onWaypointRemoved(waypoint);
  }

  @Override
  public int getItemCount() {
    return waypoints.size();
  }

  @Override
  public void onBindViewHolder(MapWaypointViewHolder viewHolder, final int position) {
    final Waypoint waypoint = waypoints.get(position);
    // The icon is loaded, wrapped and tinted again for each bound row.
    final Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_remove_way_point));
    DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.remove_immediate_stop));
    viewHolder.removeWaypoint.setImageDrawable(icon);
    viewHolder.name.setText(waypoint.getName());
    // The listeners capture this position's waypoint, so a recycled holder gets new listeners each
    // time it is rebound.
    viewHolder.name.setOnClickListener(view -> onNameClicked(waypoint, view));
    viewHolder.removeWaypoint.setOnClickListener(view -> onRemoveClicked(waypoint, view));
  }

  @Override
  public MapWaypointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_map_waypoint, parent, false);
    return new MapWaypointViewHolder(view);
  }

  public void setWaypoints(List<Waypoint> newWaypoints) {
    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
      @Override
      public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return waypoints.get(oldItemPosition).equals(newWaypoints.get(newItemPosition));
      }

      @Override
      public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Ids are compared through their string form. A waypoint that keeps its id but differs
        // otherwise stays the same row, and areContentsTheSame then triggers its rebind.
        return waypoints.get(oldItemPosition).getWaypointId().toString()
            .equals(newWaypoints.get(newItemPosition).getWaypointId().toString());
      }

      @Override
      public int getNewListSize() {
        return newWaypoints.size();
      }

      @Override
      public int getOldListSize() {
        return waypoints.size();
      }
    });

    // update list
    waypoints.clear();
    waypoints.addAll(newWaypoints);

    // dispatch update
    diffResult.dispatchUpdatesTo(this);
  }
}
