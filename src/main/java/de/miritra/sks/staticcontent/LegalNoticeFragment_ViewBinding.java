/*
 * Wires LegalNoticeFragment's text field and its click handler to views found under a given root
 * view, and undoes that wiring in unbind. The constructor must run before unbind. Unbind works
 * only once: the first call clears the target reference, so a second call throws.
 */
package de.miritra.sks.staticcontent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class LegalNoticeFragment_ViewBinding implements Unbinder {
    private LegalNoticeFragment target;

    private View actionLicensesView;

    public LegalNoticeFragment_ViewBinding(final LegalNoticeFragment target, View source) {
        this.target = target;

        View view;
        target.text = Utils.findRequiredViewAsType(source, R.id.legal_notice_text, "field 'text'", TextView.class);
        // Kept in a field so unbind can later detach the listener. The debouncing listener ignores
        // rapid repeat taps, so a quick double tap opens the licenses only once.
        view = Utils.findRequiredView(source, R.id.action_licenses, "method 'onNavigationClicked'");
        actionLicensesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavigationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LegalNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;

        actionLicensesView.setOnClickListener(null);
        actionLicensesView = null;
    }
}
