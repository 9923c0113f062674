/*
 * Binds ReportRegisterFragment's ten view fields and two click handlers to its inflated layout and
 * releases them in unbind. The register button is both a field and a click target that forwards to
 * onContinueReporting. info_button is only a click target and forwards to onInfo. Both use
 * debounced listeners, and unbind nulls every field and listener and throws if called again.
 */
package de.miritra.sks.pumpstation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

public class ReportRegisterFragment_ViewBinding implements Unbinder {
  private ReportRegisterFragment target;

  /**
   * viewRegister and viewInfo are held only so that unbind can detach their listeners.
   */
  private View viewRegister;

  private View viewInfo;

  public ReportRegisterFragment_ViewBinding(final ReportRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.report_register_first_name_layout, "field 'firstNameLayout'", TextInputLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.report_register_first_name, "field 'firstName'", TextInputEditText.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.report_register_last_name_layout, "field 'lastNameLayout'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.report_register_last_name, "field 'lastName'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.report_register_email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.report_register_email, "field 'email'", TextInputEditText.class);
    // The register button is found once and then both cast into the fragment field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.action_register, "field 'registerButton' and method 'onContinueReporting'");
    target.registerButton = Utils.castView(view, R.id.action_register, "field 'registerButton'", Button.class);
    viewRegister = view;
    // A debounced click is dropped if it arrives before the previous click's dispatch has
    // finished, so one burst of taps does not call onContinueReporting twice in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueReporting();
      }
    });
    target.regulationConfirmed = Utils.findRequiredViewAsType(source, R.id.confirm_data_protection_regulation, "field 'regulationConfirmed'", CheckBox.class);
    target.regulationError = Utils.findRequiredViewAsType(source, R.id.check_error, "field 'regulationError'", TextView.class);
    // Bound only for its click; the fragment has no field for the info button.
    view = Utils.findRequiredView(source, R.id.info_button, "method 'onInfo'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfo();
      }
    });
  }

  @Override
  public void unbind() {
    ReportRegisterFragment target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.firstNameLayout = null;
    target.firstName = null;
    target.lastNameLayout = null;
    target.lastName = null;
    target.emailLayout = null;
    target.email = null;
    target.registerButton = null;
    target.regulationConfirmed = null;
    target.regulationError = null;

    // Detaching the listeners drops the anonymous classes' reference to the fragment.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
  }
}
