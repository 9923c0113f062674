/*
 * Connects MyDealerFragment's view fields and its add-dealer click handler to the inflated layout,
 * and undoes both in unbind.
 */
package de.miritra.sks.dealer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.miritra.sks.R;

/**
 * Binds the views and the click handler of {@link MyDealerFragment}.
 */
public class MyDealerFragment_ViewBinding implements Unbinder {
    private MyDealerFragment target;
    /**
     * Kept so that unbind can remove the click listener from the add button.
     */
    private View addDealerView;

    public MyDealerFragment_ViewBinding(MyDealerFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has the wrong type.
        target.pager = Utils.findRequiredViewAsType(source, R.id.dealer_pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.dealer_tabs, "field 'tabs'", TabLayout.class);
        target.imageBikeTire = Utils.findRequiredViewAsType(source, R.id.dealer_background, "field 'imageBikeTire'", ImageView.class);
        target.noDataInfo = Utils.findRequiredViewAsType(source, R.id.no_data_information, "field 'noDataInfo'", TextView.class);
        // The button is looked up once as a plain view, then cast for the field and reused to
        // attach the listener.
        View view = Utils.findRequiredView(source, R.id.button_add_dealer, "field 'buttonAddDealer' and method 'onAddDealerClick'");
        target.buttonAddDealer = Utils.castView(view, R.id.button_add_dealer, "field 'buttonAddDealer'", Button.class);
        addDealerView = view;
        // The debouncing listener drops a click that follows right after another, so one tap opens
        // the dealer list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddDealerClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyDealerFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabs = null;
        target.imageBikeTire = null;
        target.noDataInfo = null;
        target.buttonAddDealer = null;

        addDealerView.setOnClickListener(null);
        addDealerView = null;
    }
}
