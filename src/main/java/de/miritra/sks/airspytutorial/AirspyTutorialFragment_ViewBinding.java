/*
 * Connects AirspyTutorialFragment to its layout. The constructor finds the pager, page indicator
 * and continue button in source and stores them in the fragment's fields. It also routes debounced
 * clicks on the button to onContinue. unbind reverses this, and it may run only once.
 */
package de.miritra.sks.airspytutorial;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import de.miritra.sks.R;

public class AirspyTutorialFragment_ViewBinding implements Unbinder {
  private AirspyTutorialFragment target;

  /**
   * Holds the continue button only so that unbind can remove its click listener.
   */
  private View continueView;

  public AirspyTutorialFragment_ViewBinding(AirspyTutorialFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
    // A single lookup serves both the actionContinue field and the onContinue click handler.
    View view = Utils.findRequiredView(source, R.id.action_continue, "field 'actionContinue' and method 'onContinue'");
    target.actionContinue = Utils.castView(view, R.id.action_continue, "field 'actionContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    AirspyTutorialFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
    target.actionContinue = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
