/*
 * Wires DealerSearchFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches click listeners that call the fragment's two
 * search handlers. unbind undoes all of it, so it must run once, after the constructor and before
 * the views are discarded.
 */
package de.miritra.sks.dealersearch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class DealerSearchFragment_ViewBinding implements Unbinder {
  private DealerSearchFragment target;

  private View dealerNameView;

  private View dealerPostalView;

  public DealerSearchFragment_ViewBinding(final DealerSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout, so a
    // renamed id fails as soon as the binding is built.
    target.lineDividerTop = Utils.findRequiredView(source, R.id.page_divider_top, "field 'lineDividerTop'");
    target.textDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'textDealerName'", TextView.class);
    target.lineDividerCenter = Utils.findRequiredView(source, R.id.page_divider_center, "field 'lineDividerCenter'");
    target.textAddDealer = Utils.findRequiredViewAsType(source, R.id.text_add_dealer, "field 'textAddDealer'", TextView.class);
    target.textDealerInformation = Utils.findRequiredViewAsType(source, R.id.dealer_info, "field 'textDealerInformation'", TextView.class);
    target.actionChangeDealer = Utils.findRequiredViewAsType(source, R.id.action_change_dealer, "field 'actionChangeDealer'", Button.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    View view;
    // The clicked views are kept in fields because unbind must remove their listeners later.
    view = Utils.findRequiredView(source, R.id.register_dealer_name, "method 'onDealerNameClicked'");
    dealerNameView = view;
    // The debouncing listener keeps a rapid double tap from opening the selection screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDealerNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_dealer_postal_code, "method 'OnDealerPostalClicked'");
    dealerPostalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDealerPostalClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealerSearchFragment target = this.target;
    // A second call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineDividerTop = null;
    target.textDealerName = null;
    target.lineDividerCenter = null;
    target.textAddDealer = null;
    target.textDealerInformation = null;
    target.actionChangeDealer = null;
    target.progress = null;

    // Removing the listeners drops the views' references to the fragment.
    dealerNameView.setOnClickListener(null);
    dealerNameView = null;
    dealerPostalView.setOnClickListener(null);
    dealerPostalView = null;
  }
}
