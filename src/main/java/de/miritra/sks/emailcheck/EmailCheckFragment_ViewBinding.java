/*
 * Connects EmailCheckFragment to its layout. The constructor finds each required view, fills the
 * fragment's fields, and attaches listeners that forward the email field's editor actions and text
 * changes, and the submit button's clicks, to the fragment. unbind reverses this once; a second
 * call throws.
 */
package de.miritra.sks.emailcheck;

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

public class EmailCheckFragment_ViewBinding implements Unbinder {
  private EmailCheckFragment target;

  private View emailView;

  private TextWatcher textWatcher;

  private View submitButton;

  public EmailCheckFragment_ViewBinding(final EmailCheckFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layout_email'", TextInputLayout.class);
    View view;
    // One view serves as a field and as the source of two listeners; castView checks that it is a
    // TextInputEditText.
    view = Utils.findRequiredView(source, R.id.register_email, "field 'email', method 'onActionSend', and method 'onEmailChanged'");
    target.email = Utils.castView(view, R.id.register_email, "field 'email'", TextInputEditText.class);
    emailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value tells the text view whether the action was consumed.
        return target.onActionSend(p1);
      }
    });
    // Only onTextChanged forwards; the other two callbacks are required by the interface but do
    // nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.register_with_email, "method 'onNext'");
    submitButton = view;
    // Debouncing keeps a rapid double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    EmailCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.scrollView = null;
    target.layout_email = null;
    target.email = null;
    target.progressBar = null;

    ((TextView) emailView).setOnEditorActionListener(null);
    ((TextView) emailView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    emailView = null;

    // Removing the listeners drops the views' references to the fragment.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
