/*
 * Connects the tutorial fragment's annotated fields to views found in its layout and routes clicks
 * on the continue button to onContinue. unbind reverses this and may run only once.
 */
package de.miritra.sks.tutorial;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import de.miritra.sks.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View actionContinueView;

  public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
    // Fetched as a plain View first, so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.action_continue, "field 'actionContinue' and method 'onContinue'");
    target.actionContinue = Utils.castView(view, R.id.action_continue, "field 'actionContinue'", Button.class);
    actionContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
    target.actionContinue = null;

    actionContinueView.setOnClickListener(null);
    actionContinueView = null;
  }
}
