/*
 * Fills the view fields of a MyDealerPagerAdapter.ViewHolder from one dealer page layout, and sets
 * them back to null in unbind.
 */
package de.miritra.sks.dealer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

/**
 * Binds the views of {@link MyDealerPagerAdapter.ViewHolder}.
 */
public class MyDealerPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyDealerPagerAdapter.ViewHolder target;

    public MyDealerPagerAdapter$ViewHolder_ViewBinding(MyDealerPagerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the page
        // layout.
        target.name = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'name'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.dealer_info, "field 'info'", TextView.class);
        // The four action fields are plain views, so they are looked up without a type check or
        // cast.
        target.call = Utils.findRequiredView(source, R.id.action_call, "field 'call'");
        target.chat = Utils.findRequiredView(source, R.id.action_chat, "field 'chat'");
        target.navigate = Utils.findRequiredView(source, R.id.action_navigate, "field 'navigate'");
        target.homepage = Utils.findRequiredView(source, R.id.action_homepage, "field 'homepage'");
        target.changeBikeDealer = Utils.findRequiredViewAsType(source, R.id.action_change_dealer, "field 'changeBikeDealer'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDealerPagerAdapter.ViewHolder target = this.target;
        // A second unbind throws here because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.info = null;
        target.call = null;
        target.chat = null;
        target.navigate = null;
        target.homepage = null;
        target.changeBikeDealer = null;
    }
}
