/*
 * Connects LoginFragment's fields and handlers to its inflated layout, and undoes that in unbind.
 * The constructor assigns the scroll view, password layout, password field and progress view into
 * the fragment. It attaches an editor-action listener and a text watcher to the password field and
 * installs debounced click listeners on the forgot-password and login buttons. unbind nulls the
 * fragment's fields, removes every listener it added and throws if it is called twice.
 */
package de.miritra.sks.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View loginPasswordView;

    private TextWatcher loginPasswordTextWatcher;

    private View forgotPasswordView;

    private View loginButtonView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", TextInputLayout.class);
        // One lookup serves three bindings, so the message names all of them in case the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.login_password, "field 'loginPassword', method 'onSend', and method 'onPasswordChanged'");
        // castView checks that the found view is a TextInputEditText before it is assigned to the
        // fragment.
        target.loginPassword = Utils.castView(view, R.id.login_password, "field 'loginPassword'", TextInputEditText.class);
        loginPasswordView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onSend(actionId);
            }
        });
        // The watcher is kept in a field because removeTextChangedListener in unbind needs the
        // same instance.
        loginPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPasswordChanged();
            }

            // The fragment binds only text changes, so beforeTextChanged and afterTextChanged stay
            // empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(loginPasswordTextWatcher);
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        view = Utils.findRequiredView(source, R.id.button_forgot_password, "method 'onReset'");
        forgotPasswordView = view;
        // The debounced listener ignores repeated clicks that arrive before the current one is
        // handled, so a double tap starts only one reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_login, "method 'onLogin'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.layoutPassword = null;
        target.loginPassword = null;
        target.progress = null;

        ((TextView) loginPasswordView).setOnEditorActionListener(null);
        ((TextView) loginPasswordView).removeTextChangedListener(loginPasswordTextWatcher);
        loginPasswordTextWatcher = null;
        loginPasswordView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
