/*
 * Connects the three landing buttons to LandingFragment's click handlers and later detaches them.
 * The constructor finds each button in the inflated view and installs a debounced listener that
 * calls the matching fragment method. unbind removes those listeners, drops the references and can
 * succeed only once.
 */
package de.miritra.sks.landing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class LandingFragment_ViewBinding implements Unbinder {
    private LandingFragment target;

    private View registerWithEmailView;

    private View scanButtonView;

    private View skipButtonView;

    public LandingFragment_ViewBinding(final LandingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout. The string names the bound
        // method for that failure message.
        view = Utils.findRequiredView(source, R.id.register_with_email, "method 'onLoginClicked'");
        registerWithEmailView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the current one has
        // been handled, so a double tap opens login only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_scan, "method 'onScanClicked'");
        scanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScanClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_skip, "method 'skipLogin'");
        skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.skipLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so any second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        registerWithEmailView.setOnClickListener(null);
        registerWithEmailView = null;
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }
}
