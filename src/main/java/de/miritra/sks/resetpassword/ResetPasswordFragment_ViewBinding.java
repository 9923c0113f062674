/*
 * Connects ResetPasswordFragment's annotated fields and handlers to views in the given layout. It
 * looks up the scroll view, password layout, password field, progress bar and reset button, then
 * forwards editor actions, text changes and clicks to the fragment. unbind reverses this by
 * nulling the fields and detaching all three listeners it added. unbind may run only once, because
 * a second call throws.
 */
package de.miritra.sks.resetpassword;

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

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ResetPasswordFragment target;

  /**
   * Kept so unbind can remove the editor listener and the text watcher from the same view.
   */
  private View passwordView;

  private View resetButtonView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the exact object that was
   * added.
   */
  private TextWatcher passwordWatcher;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its message, if the id is missing from the layout or the view
    // has a different type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", TextInputLayout.class);
    // The password view is looked up once and then reused for the field, the editor listener and
    // the text watcher.
    view = Utils.findRequiredView(source, R.id.password, "field 'password', method 'onSend', and method 'onPasswordChanged'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", TextInputEditText.class);
    passwordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes only the action id; the fragment's return value tells the view whether the action
        // was handled.
        return target.onSend(p1);
      }
    });
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged reaches the fragment; the other two callbacks do nothing.
        target.onPasswordChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.reset_password, "method 'onReset'");
    resetButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which limits duplicate reset
    // submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind finds target already null and fails instead of nulling the fields and
    // detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.layoutPassword = null;
    target.password = null;
    target.progressBar = null;

    ((TextView) passwordView).setOnEditorActionListener(null);
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
