/*
 * Wires a DealerViewHolder to the views of its inflated page and later releases them again. The
 * constructor looks up every required view in source by resource id and assigns it to the matching
 * holder field. The field-name strings go into the error ButterKnife raises when a view is missing
 * or has the wrong class. unbind clears those fields so the holder no longer holds the views, and
 * it may run only once.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

public class BikePassportPageSelectorAdapter$DealerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that was filled in; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private BikePassportPageSelectorAdapter.DealerViewHolder target;

  /**
   * Reached through ButterKnife.bind in BaseViewHolder, so every id listed here must exist in the
   * dealer page layout or binding fails at once.
   */
  public BikePassportPageSelectorAdapter$DealerViewHolder_ViewBinding(BikePassportPageSelectorAdapter.DealerViewHolder target, View source) {
    this.target = target;

    target.layoutDealerName = Utils.findRequiredViewAsType(source, R.id.layout_dealer_name, "field 'layoutDealerName'", TextInputLayout.class);
    target.registerDealerName = Utils.findRequiredViewAsType(source, R.id.register_dealer_name, "field 'registerDealerName'", TextView.class);
    target.layoutDealerPostalCode = Utils.findRequiredViewAsType(source, R.id.layout_dealer_postal_code, "field 'layoutDealerPostalCode'", TextInputLayout.class);
    target.registerDealerPostalCode = Utils.findRequiredViewAsType(source, R.id.register_dealer_postal_code, "field 'registerDealerPostalCode'", TextView.class);
    // The divider fields are typed as plain View, so the untyped lookup is enough and no class
    // check is done.
    target.lineDividerTop = Utils.findRequiredView(source, R.id.page_divider_top, "field 'lineDividerTop'");
    target.textDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'textDealerName'", TextView.class);
    target.lineDividerCenter = Utils.findRequiredView(source, R.id.page_divider_center, "field 'lineDividerCenter'");
    target.textAddDealer = Utils.findRequiredViewAsType(source, R.id.text_add_dealer, "field 'textAddDealer'", TextView.class);
    target.textDealerInformation = Utils.findRequiredViewAsType(source, R.id.dealer_info, "field 'textDealerInformation'", TextView.class);
    target.actionChangeDealer = Utils.findRequiredViewAsType(source, R.id.action_change_dealer, "field 'actionChangeDealer'", Button.class);
    target.actionContinue = Utils.findRequiredViewAsType(source, R.id.action_continue, "field 'actionContinue'", Button.class);
    target.actionSkip = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'actionSkip'", Button.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and this.target is cleared before the fields are nulled, so
    // a second call throws instead of touching the holder again.
    BikePassportPageSelectorAdapter.DealerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDealerName = null;
    target.registerDealerName = null;
    target.layoutDealerPostalCode = null;
    target.registerDealerPostalCode = null;
    target.lineDividerTop = null;
    target.textDealerName = null;
    target.lineDividerCenter = null;
    target.textAddDealer = null;
    target.textDealerInformation = null;
    target.actionChangeDealer = null;
    target.actionContinue = null;
    target.actionSkip = null;
  }
}
