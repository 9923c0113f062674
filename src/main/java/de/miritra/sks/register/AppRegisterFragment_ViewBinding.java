/*
 * Connects AppRegisterFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and attaches text watchers, an editor-action
 * listener and click listeners that call the fragment's handler methods. It keeps its own
 * references to every view that received a listener, and to the watcher objects, because unbind
 * needs those exact instances to detach them. unbind then clears the fragment's fields and
 * listeners, and it may be called only once per binding.
 */
package de.miritra.sks.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

public class AppRegisterFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value marks this binding as already cleared.
     */
    private AppRegisterFragment target;

    /**
     * removeTextChangedListener needs the same watcher instance that was added, so each field's
     * view and its watcher are kept in pairs.
     */
    private View firstNameView;
    private TextWatcher firstNameWatcher;
    private View lastNameView;
    private TextWatcher lastNameWatcher;
    private View passwordView;
    private TextWatcher passwordWatcher;
    private View registerView;
    private View infoView;

    public AppRegisterFragment_ViewBinding(final AppRegisterFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, the lookup fails with an exception
        // that includes the quoted description. A layout change therefore reports which field
        // broke.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.register_first_name_layout, "field 'firstNameLayout'", TextInputLayout.class);
        // The view is looked up once as a plain View and then cast. The same instance has to serve
        // as the field, as the text watcher's host and as the entry kept for unbind.
        view = Utils.findRequiredView(source, R.id.register_first_name, "field 'firstName' and method 'onFirstNameChanged'");
        target.firstName = Utils.castView(view, R.id.register_first_name, "field 'firstName'", TextInputEditText.class);
        firstNameView = view;
        firstNameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only onTextChanged forwards to the fragment, once for every change to the text.
            // Every keystroke therefore clears the first-name error.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onFirstNameChanged();
            }
        };
        ((TextView) view).addTextChangedListener(firstNameWatcher);
        target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.register_last_name_layout, "field 'lastNameLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.register_last_name, "field 'lastName' and method 'onLastNameChanged'");
        target.lastName = Utils.castView(view, R.id.register_last_name, "field 'lastName'", TextInputEditText.class);
        lastNameView = view;
        lastNameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This works like the first-name watcher: each change to the last-name text clears
                // its error.
                target.onLastNameChanged();
            }
        };
        ((TextView) view).addTextChangedListener(lastNameWatcher);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.register_password_layout, "field 'layoutPassword'", TextInputLayout.class);
        // The password view carries three bindings: the field, the editor action that submits, and
        // the watcher that clears its error. Unbind must detach both listeners.
        view = Utils.findRequiredView(source, R.id.register_password, "field 'password', method 'onRegisterAction', and method 'onPasswordChanged'");
        target.password = Utils.castView(view, R.id.register_password, "field 'password'", TextInputEditText.class);
        passwordView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id (p1) is forwarded. The fragment's return value decides
                // whether the editor consumes the action.
                return target.onRegisterAction(p1);
            }
        });
        passwordWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the password text removes the password error shown by the
                // presenter.
                target.onPasswordChanged();
            }
        };
        ((TextView) view).addTextChangedListener(passwordWatcher);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        // The check box and its error text are only looked up. The fragment attaches the
        // check-change listener itself in onViewCreated.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkBox'", CheckBox.class);
        target.checkError = Utils.findRequiredViewAsType(source, R.id.check_error, "field 'checkError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.register, "method 'onRegister'");
        registerView = view;
        // DebouncingOnClickListener ignores clicks that follow each other in quick succession. A
        // fast double tap therefore calls onRegister once instead of sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.info_button, "method 'onInfo'");
        infoView = view;
        // The info button is debounced the same way, so a double tap asks the presenter for the
        // privacy policy only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfo();
            }
        });
    }

    @Override
    public void unbind() {
        AppRegisterFragment target = this.target;
        // A second call throws instead of passing silently; the null target acts as the flag.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any other step. A repeated call is rejected even if a later
        // step here throws.
        this.target = null;

        // After these assignments, any fragment method that touches the fields (for example
        // showLoading or onRegister) fails with a NullPointerException. Those methods must not be
        // reached after unbind.
        target.scrollView = null;
        target.firstNameLayout = null;
        target.firstName = null;
        target.lastNameLayout = null;
        target.lastName = null;
        target.layoutPassword = null;
        target.password = null;
        target.progressBar = null;
        target.checkBox = null;
        target.checkError = null;

        ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
        firstNameWatcher = null;
        firstNameView = null;
        ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
        lastNameWatcher = null;
        lastNameView = null;
        ((TextView) passwordView).setOnEditorActionListener(null);
        ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
        passwordWatcher = null;
        passwordView = null;
        // Clearing the click listeners drops the anonymous listeners, which hold a reference to
        // the fragment, from the views.
        registerView.setOnClickListener(null);
        registerView = null;
        infoView.setOnClickListener(null);
        infoView = null;
    }
}
