/*
 * TubeDispenserDetailFragment_ViewBinding connects the fragment's annotated fields to views in an
 * inflated layout and routes button clicks to its handlers. The constructor looks up each required
 * view, stores it on the fragment and attaches a debouncing click listener that calls the matching
 * fragment method. unbind reverses this, nulling the fragment's fields and removing the listeners,
 * and it may run only once per binding.
 */
package de.miritra.sks.tubedispenser;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class TubeDispenserDetailFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; a null value means unbind has already run.
     */
    private TubeDispenserDetailFragment target;
    private View callView;
    private View navigateView;
    private View homepageView;

    /**
     * Each lookup throws if its id is missing from source or the view has the wrong type, and the
     * description string names the field in that error.
     */
    public TubeDispenserDetailFragment_ViewBinding(final TubeDispenserDetailFragment fragment, View source) {
        this.target = fragment;
        fragment.name = Utils.findRequiredViewAsType(source, R.id.tube_dispenser_name, "field 'name'", TextView.class);
        fragment.info = Utils.findRequiredViewAsType(source, R.id.tube_dispenser_info, "field 'info'", TextView.class);
        // The view is stored both on the fragment and in this binding so unbind can detach its
        // listener.
        View call = Utils.findRequiredView(source, R.id.action_call, "field 'call' and method 'onCallClicked'");
        fragment.call = call;
        this.callView = call;
        // The debouncing listener drops clicks that arrive too close to the previous one, so a
        // double tap does not start two calls.
        call.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onCallClicked();
            }
        });
        View navigate = Utils.findRequiredView(source, R.id.action_navigate, "field 'navigate' and method 'onNavigateClicked'");
        fragment.navigate = navigate;
        this.navigateView = navigate;
        navigate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onNavigateClicked();
            }
        });
        View homepage = Utils.findRequiredView(source, R.id.action_homepage, "field 'homepage' and method 'onHomepageClicked'");
        fragment.homepage = homepage;
        this.homepageView = homepage;
        homepage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onHomepageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TubeDispenserDetailFragment fragment = this.target;
        // A second unbind throws instead of failing silently.
        if(fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.name = null;
            fragment.info = null;
            fragment.call = null;
            fragment.navigate = null;
            fragment.homepage = null;
            // Removing the listeners drops their references to the fragment.
            this.callView.setOnClickListener(null);
            this.callView = null;
            this.navigateView.setOnClickListener(null);
            this.navigateView = null;
            this.homepageView.setOnClickListener(null);
            this.homepageView = null;
        }
    }
}
