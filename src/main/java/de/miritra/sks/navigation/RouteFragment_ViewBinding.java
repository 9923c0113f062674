/*
 * Connects RouteFragment's annotated fields to views found by id under a root view, and sends
 * clicks on five of them to the fragment's handler methods through ButterKnife's debouncing
 * listener. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind works once: it clears the fragment's fields and listeners, and a second call throws.
 */
package de.miritra.sks.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class RouteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a repeat
   * call.
   */
  private RouteFragment target;

  private View originView;

  private View destinationView;

  private View calculateView;

  private View startView;

  private View addWayPointView;

  /**
   * Each required lookup fails with the given description if the layout lacks that id, so every
   * bound view must exist in the fragment's layout.
   */
  public RouteFragment_ViewBinding(final RouteFragment fragment, View source) {
    target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.route_origin, "field 'origin' and method 'onOriginClicked'");
    fragment.origin = Utils.castView(view, R.id.route_origin, "field 'origin'", TextView.class);
    originView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, which prevents double-starting presenter actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onOriginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.route_destination, "field 'destination' and method 'onDestinationClicked'");
    fragment.destination = Utils.castView(view, R.id.route_destination, "field 'destination'", TextView.class);
    destinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onDestinationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.route_calculate, "field 'calculate' and method 'onCalculateClicked'");
    fragment.calculate = Utils.castView(view, R.id.route_calculate, "field 'calculate'", Button.class);
    calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onCalculateClicked();
      }
    });
    // These views have no click handler, so they are bound to the fragment but not kept here.
    fragment.duration = Utils.findRequiredViewAsType(source, R.id.route_duration, "field 'duration'", TextView.class);
    fragment.distance = Utils.findRequiredViewAsType(source, R.id.route_distance, "field 'distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.route_start, "field 'start' and method 'onStartClicked'");
    fragment.start = view;
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onStartClicked();
      }
    });
    fragment.progress = Utils.findRequiredView(source, R.id.route_progress, "field 'progress'");
    fragment.listWayPoints = Utils.findRequiredViewAsType(source, R.id.list_way_points, "field 'listWayPoints'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_add_way_point, "field 'image_add_way_point' and method 'onAddWayPointClicked'");
    fragment.image_add_way_point = Utils.castView(view, R.id.image_add_way_point, "field 'image_add_way_point'", ImageView.class);
    addWayPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onAddWayPointClicked();
      }
    });
  }

  /**
   * Clears the target before nulling its fields, so the check above turns any second call into an
   * exception.
   */
  @Override
  public void unbind() {
    RouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.origin = null;
    target.destination = null;
    target.calculate = null;
    target.duration = null;
    target.distance = null;
    target.start = null;
    target.progress = null;
    target.listWayPoints = null;
    target.image_add_way_point = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    originView.setOnClickListener(null);
    originView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    calculateView.setOnClickListener(null);
    calculateView = null;
    startView.setOnClickListener(null);
    startView = null;
    addWayPointView.setOnClickListener(null);
    addWayPointView = null;
  }
}
