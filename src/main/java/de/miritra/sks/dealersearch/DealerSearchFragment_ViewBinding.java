package de.miritra.sks.dealersearch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.d_2;

import de.miritra.sks.R;

/**
 * Binds DealerSearchFragment's views by id and wires the two search buttons to its click methods.
 */
public class DealerSearchFragment_ViewBinding implements Unbinder {
  private DealerSearchFragment target;

  /**
   * The clicked views are kept so that a() can detach their listeners later.
   */
  private View dealerNameView;

  private View dealerPostalView;

  public DealerSearchFragment_ViewBinding(final DealerSearchFragment target, View source) {
    this.target = target;

    // The quoted text names the target member when a view is reported missing.
    target.lineDividerTop = d_2.d(source, R.id.page_divider_top, "field 'lineDividerTop'");
    target.textDealerName = d_2.e(source, R.id.dealer_name, "field 'textDealerName'", TextView.class);
    target.lineDividerCenter = d_2.d(source, R.id.page_divider_center, "field 'lineDividerCenter'");
    target.textAddDealer = d_2.e(source, R.id.text_add_dealer, "field 'textAddDealer'", TextView.class);
    target.textDealerInformation = d_2.e(source, R.id.dealer_info, "field 'textDealerInformation'", TextView.class);
    target.actionChangeDealer = d_2.e(source, R.id.action_change_dealer, "field 'actionChangeDealer'", Button.class);
    target.progress = d_2.d(source, R.id.progress, "field 'progress'");
    View view;
    view = d_2.d(source, R.id.register_dealer_name, "method 'onDealerNameClicked'");
    dealerNameView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onDealerNameClicked();
      }
    });
    view = d_2.d(source, R.id.register_dealer_postal_code, "method 'OnDealerPostalClicked'");
    dealerPostalView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.OnDealerPostalClicked();
      }
    });
  }

  @Override
  public void a() {
    DealerSearchFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineDividerTop = null;
    target.textDealerName = null;
    target.lineDividerCenter = null;
    target.textAddDealer = null;
    target.textDealerInformation = null;
    target.actionChangeDealer = null;
    target.progress = null;

    // Removing the listeners stops the views from holding on to the fragment.
    dealerNameView.setOnClickListener(null);
    dealerNameView = null;
    dealerPostalView.setOnClickListener(null);
    dealerPostalView = null;
  }
}
