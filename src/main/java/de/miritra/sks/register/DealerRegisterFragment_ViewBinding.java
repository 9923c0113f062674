/*
 * Connects DealerRegisterFragment to its layout. The constructor finds each required view by id,
 * fills the fragment's fields, and wires the password field's editor action and text watcher plus
 * the register button's click to the fragment's handlers. It keeps the password view, its watcher
 * and the button so unbind can detach those exact listeners. unbind then nulls the fragment's
 * fields and works only once.
 */
package de.miritra.sks.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

public class DealerRegisterFragment_ViewBinding implements Unbinder {
	private DealerRegisterFragment target;

	private View passwordView;
	private TextWatcher passwordWatcher;
	private View registerView;

	public DealerRegisterFragment_ViewBinding(final DealerRegisterFragment target, View source) {
		this.target = target;

		View view;
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", TextInputLayout.class);
		// One lookup serves the field, the editor action and the watcher. A missing id or wrong
		// type fails with an exception naming all three in the description.
		view = Utils.findRequiredView(source, R.id.register_password, "field 'regPass', method 'onActionSend', and method 'onPasswordChanged'");
		target.regPass = Utils.castView(view, R.id.register_password, "field 'regPass'", TextInputEditText.class);
		passwordView = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				// Only the action id is forwarded. The fragment returns true, consuming the
				// action, only for the send action.
				return target.onActionSend(p1);
			}
		});
		passwordWatcher = new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each change to the password text clears the password error.
				target.onPasswordChanged();
			}
		};
		((TextView) view).addTextChangedListener(passwordWatcher);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.register_with_email, "method 'onRegister'");
		registerView = view;
		// Debounced clicks: a quick double tap calls onRegister once, so only one registration
		// request starts.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRegister();
			}
		});
	}

	@Override
	public void unbind() {
		DealerRegisterFragment target = this.target;
		// The null target marks the binding as cleared, so a second unbind throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// After this, fragment methods that touch these fields fail with a NullPointerException,
		// so they must not run after unbind.
		target.scrollView = null;
		target.title = null;
		target.layoutPassword = null;
		target.regPass = null;
		target.progressBar = null;

		((TextView) passwordView).setOnEditorActionListener(null);
		((TextView) passwordView).removeTextChangedListener(passwordWatcher);
		passwordWatcher = null;
		passwordView = null;
		registerView.setOnClickListener(null);
		registerView = null;
	}
}
