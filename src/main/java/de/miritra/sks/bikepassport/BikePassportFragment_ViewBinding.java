/*
 * Connects BikePassportFragment to its layout. The constructor finds each required view in source
 * by id and assigns it to the fragment's field. For the six action views it also sets a debounced
 * click listener that calls the matching fragment handler. Those views are kept in fields of their
 * own so unbind can remove their listeners. unbind then clears the target and every bound field,
 * and a second call throws.
 */
package de.miritra.sks.bikepassport;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;

import de.miritra.sks.R;

public class BikePassportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private BikePassportFragment target;

  /**
   * This and the following view fields are kept only so unbind can detach their click listeners.
   */
  private View maintenanceReportView;

  private View shareView;

  private View editView;

  private View deleteView;

  /**
   * The empty-state ImageButton with id action_add_new_bike_passport.
   */
  private View addBikePassportView;

  /**
   * The floating action button with id add_new_bike_passport, an id that differs from the image
   * button's only by the action_ prefix.
   */
  private View addPassportView;

  /**
   * target is final so the anonymous listeners can call into it. findRequiredView throws when an
   * id is missing from source rather than leaving a null field.
   */
  public BikePassportFragment_ViewBinding(final BikePassportFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.bike_passport_pager, "field 'pager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicatorView.class);
    // The description names both the field and the method, for the error message if the view is
    // missing.
    maintenanceReportView = Utils.findRequiredView(source, R.id.action_show_maintenance_report, "field 'maintenanceJobs' and method 'onShowMaintenanceReportClicked'");
    target.maintenanceJobs = Utils.castView(maintenanceReportView, R.id.action_show_maintenance_report, "field 'maintenanceJobs'", Button.class);
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap fires the handler once.
    maintenanceReportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMaintenanceReportClicked();
      }
    });
    // The two text views get fields only and no click handling.
    target.noDataInfo = Utils.findRequiredViewAsType(source, R.id.no_data_information, "field 'noDataInfo'", TextView.class);
    target.hintCreateBikePass = Utils.findRequiredViewAsType(source, R.id.hint_create_bike_pass, "field 'hintCreateBikePass'", TextView.class);
    shareView = Utils.findRequiredView(source, R.id.action_share_passport, "field 'actionSharePassport' and method 'onShareClicked'");
    target.actionSharePassport = Utils.castView(shareView, R.id.action_share_passport, "field 'actionSharePassport'", Button.class);
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    editView = Utils.findRequiredView(source, R.id.action_edit_passport, "field 'actionEditPassport' and method 'onEditPassportClicked'");
    target.actionEditPassport = Utils.castView(editView, R.id.action_edit_passport, "field 'actionEditPassport'", Button.class);
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPassportClicked();
      }
    });
    deleteView = Utils.findRequiredView(source, R.id.action_delete_passport, "field 'actionDeletePassport' and method 'onDeletePassportClicked'");
    target.actionDeletePassport = Utils.castView(deleteView, R.id.action_delete_passport, "field 'actionDeletePassport'", Button.class);
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeletePassportClicked();
      }
    });
    // The empty-state image button's listener calls onAddNewBikePassportClicked.
    addBikePassportView = Utils.findRequiredView(source, R.id.action_add_new_bike_passport, "field 'imageButtonAddNewPassport' and method 'onAddNewBikePassportClicked'");
    target.imageButtonAddNewPassport = Utils.castView(addBikePassportView, R.id.action_add_new_bike_passport, "field 'imageButtonAddNewPassport'", ImageButton.class);
    addBikePassportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewBikePassportClicked();
      }
    });
    // The floating button's listener calls onAddNewPassportClicked, and both handlers reach the
    // same presenter call.
    addPassportView = Utils.findRequiredView(source, R.id.add_new_bike_passport, "field 'floatingActionButtonAddNewPassport' and method 'onAddNewPassportClicked'");
    target.floatingActionButtonAddNewPassport = Utils.castView(addPassportView, R.id.add_new_bike_passport, "field 'floatingActionButtonAddNewPassport'", FloatingActionButton.class);
    addPassportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewPassportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the fragment's fields can still be cleared after this.target
    // is set to null.
    BikePassportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means it holds no reference to the old view tree.
    target.pager = null;
    target.pageIndicator = null;
    target.maintenanceJobs = null;
    target.noDataInfo = null;
    target.hintCreateBikePass = null;
    target.actionSharePassport = null;
    target.actionEditPassport = null;
    target.actionDeletePassport = null;
    target.imageButtonAddNewPassport = null;
    target.floatingActionButtonAddNewPassport = null;

    // Each listener is removed before its view is dropped, so the old views no longer point back
    // at the fragment through the anonymous listeners.
    maintenanceReportView.setOnClickListener(null);
    maintenanceReportView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    addBikePassportView.setOnClickListener(null);
    addBikePassportView = null;
    addPassportView.setOnClickListener(null);
    addPassportView = null;
  }
}
