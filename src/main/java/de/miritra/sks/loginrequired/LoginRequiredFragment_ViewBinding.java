/*
 * Connects LoginRequiredFragment to its views. It looks up the info text and the navigate button
 * in the given root view, failing if either is absent, and sends clicks on the button to
 * onNavigate. unbind reverses this and can run only once per binding.
 */
package de.miritra.sks.loginrequired;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class LoginRequiredFragment_ViewBinding implements Unbinder {

    private LoginRequiredFragment target;

    private View actionNavigate;

    public LoginRequiredFragment_ViewBinding(final LoginRequiredFragment target, View source) {
        this.target = target;

        View view;
        target.infoText = Utils.findRequiredViewAsType(source, R.id.login_required_info_text, "field 'infoText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_navigate, "method 'onNavigate'");
        actionNavigate = view;
        // The debouncing listener ignores taps that follow a handled click too closely, so a quick
        // double tap calls onNavigate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavigate();
            }
        });
    }

    @Override
    public void unbind() {
        LoginRequiredFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoText = null;

        actionNavigate.setOnClickListener(null);
        actionNavigate = null;
    }
}
