/*
 * Wires the info fragment's configure and more buttons to its click methods with ButterKnife,
 * keeping each view so that unbind can detach the listeners and drop the references.
 */
package de.miritra.sks.airspyinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyInfoFragment_ViewBinding implements Unbinder {
  private AirspyInfoFragment target;

  private View viewConfigureAirspy;

  private View viewMore;

  public AirspyInfoFragment_ViewBinding(final AirspyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the method if the layout lacks this id, and the
    // debouncing listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.configure_airspy, "method 'onConfigureAirspy'");
    viewConfigureAirspy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigureAirspy();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onMore'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfigureAirspy.setOnClickListener(null);
    viewConfigureAirspy = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
