/*
 * Connects DealerDetailFragment's fields to views in its inflated layout and sends clicks on the
 * call, navigate, homepage and chat views to the fragment's handlers. The constructor looks up
 * each view by id and throws if one is missing or of the wrong type. unbind then clears the
 * fragment's view fields and removes the click listeners, and it may run only once.
 */
package de.miritra.sks.dealer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class DealerDetailFragment_ViewBinding implements Unbinder {
  private DealerDetailFragment target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View callView;

  private View navigateView;

  private View homepageView;

  private View chatView;

  public DealerDetailFragment_ViewBinding(final DealerDetailFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.dealer_info, "field 'info'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_call, "field 'call' and method 'onCallClicked'");
    target.call = view;
    callView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_navigate, "field 'navigate' and method 'onNavigateClicked'");
    target.navigate = view;
    navigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_homepage, "field 'homepage' and method 'onHomepageClicked'");
    target.homepage = view;
    homepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomepageClicked();
      }
    });
    target.changeBikeDealer = Utils.findRequiredViewAsType(source, R.id.action_change_dealer, "field 'changeBikeDealer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_chat, "field 'actionChat' and method 'onChatClicked'");
    // castView checks the type after the lookup, so a view with this id that is not an ImageButton
    // fails here with an error naming the field.
    target.actionChat = Utils.castView(view, R.id.action_chat, "field 'actionChat'", ImageButton.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealerDetailFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.info = null;
    target.call = null;
    target.navigate = null;
    target.homepage = null;
    target.changeBikeDealer = null;
    target.actionChat = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    callView.setOnClickListener(null);
    callView = null;
    navigateView.setOnClickListener(null);
    navigateView = null;
    homepageView.setOnClickListener(null);
    homepageView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
