/*
 * Connects CockpitFragment's view fields and click handlers to a view tree. The constructor looks
 * up each view by id and stores it in the fragment. For clickable views it also keeps the View in
 * this binder and installs a listener that calls the matching fragment method. unbind later nulls
 * every fragment field and removes those listeners, and it may run only once.
 */
package de.miritra.sks.cockpit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.miritra.sks.R;

public class CockpitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private CockpitFragment target;

  /**
   * These view references are kept only so unbind can remove the listeners.
   */
  private View bellView;

  private View filterView;

  private View currentPositionView;

  private View navigationView;

  public CockpitFragment_ViewBinding(final CockpitFragment target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.slant = Utils.findRequiredViewAsType(source, R.id.cockpit_slant, "field 'slant'", ImageView.class);
    // The view is found once and then cast, so the same view is both stored in bell and wired to
    // onBellClicked. The string describes the binding in the error thrown when the id is missing
    // or the view has the wrong type.
    View titleView = Utils.findRequiredView(source, R.id.cockpit_bell, "field 'bell' and method 'onBellClicked'");
    target.bell = Utils.castView(titleView, R.id.cockpit_bell, "field 'bell'", ImageButton.class);
    this.bellView = titleView;
    // The debouncing listener ignores a click that follows another within the same main-thread
    // pass, so a quick double tap reaches the handler only once.
    titleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBellClicked();
      }
    });
    target.mapGuideHorizontal = Utils.findRequiredViewAsType(source, R.id.cockpit_map_guide_horizontal, "field 'mapGuideHorizontal'", Guideline.class);
    target.mapGuideVertical = Utils.findRequiredViewAsType(source, R.id.cockpit_map_guide_vertical, "field 'mapGuideVertical'", Guideline.class);
    target.instruments = Utils.findRequiredViewAsType(source, R.id.cockpit_instruments, "field 'instruments'", ViewPager.class);
    View imageView = Utils.findRequiredView(source, R.id.action_filter, "field 'filter' and method 'onFilterMapItems'");
    target.filter = Utils.castView(imageView, R.id.action_filter, "field 'filter'", FloatingActionButton.class);
    this.filterView = imageView;
    imageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterMapItems();
      }
    });
    View imageView1 = Utils.findRequiredView(source, R.id.action_find_current_position, "field 'currentPosition' and method 'onFindCurrentPositionButtonClicked'");
    target.currentPosition = Utils.castView(imageView1, R.id.action_find_current_position, "field 'currentPosition'", FloatingActionButton.class);
    this.currentPositionView = imageView1;
    imageView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindCurrentPositionButtonClicked();
      }
    });
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", ConstraintLayout.class);
    // Optional lookups yield null when the layout lacks these ids, so the fragment must null-check
    // both arrows.
    target.cockpitArrowUp = Utils.findOptionalViewAsType(source, R.id.cockpit_arrow_up, "field 'cockpitArrowUp'", ImageView.class);
    target.cockpitArrowDown = Utils.findOptionalViewAsType(source, R.id.cockpit_arrow_down, "field 'cockpitArrowDown'", ImageView.class);
    // Only the click is bound here; no fragment field receives this view.
    View menuItemView = Utils.findRequiredView(source, R.id.action_navigation, "method 'onNavigationClicked'");
    this.navigationView = menuItemView;
    menuItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CockpitFragment target = this.target;
    // Because target is cleared first, a repeated call fails here rather than on the views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.slant = null;
    target.bell = null;
    target.mapGuideHorizontal = null;
    target.mapGuideVertical = null;
    target.instruments = null;
    target.filter = null;
    target.currentPosition = null;
    target.layoutBottomSheet = null;
    target.cockpitArrowUp = null;
    target.cockpitArrowDown = null;

    // Removing the listeners releases the anonymous listeners that capture target, so these views
    // no longer keep the fragment reachable.
    bellView.setOnClickListener(null);
    bellView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    currentPositionView.setOnClickListener(null);
    currentPositionView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
