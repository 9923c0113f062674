/*
 * Binds the change-data fragment's fields to views in its layout and attaches the listeners its
 * annotated methods need. Each input gets a text watcher that calls onTextChanged, phone also gets
 * an editor action listener that calls onSend, and the change button gets a click listener that
 * calls changeUserData. Each listener is stored with its view, so unbind can detach exactly the
 * instance that was added and then null the fragment's fields. The constructor must run after the
 * layout exists, and unbind may be called only once.
 */
package de.miritra.sks.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

public class ChangeUserDataFragment_ViewBinding implements Unbinder {
  private ChangeUserDataFragment target;

  /**
   * Each input keeps its view and the watcher added to it as a pair. removeTextChangedListener
   * needs the very same watcher object, so both are held until unbind.
   */
  private View firstnameView;
  private TextWatcher firstnameTextWatcher;
  private View lastnameView;
  private TextWatcher lastnameTextWatcher;
  private View streetView;
  private TextWatcher streetTextWatcher;
  private View postalcodeView;
  private TextWatcher postalcodeTextWatcher;
  private View cityView;
  private TextWatcher cityTextWatcher;
  private View countryView;
  private TextWatcher countryTextWatcher;
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  /**
   * Only the view is kept for the change button, because a click listener is cleared by setting
   * null.
   */
  private View changeView;

  public ChangeUserDataFragment_ViewBinding(final ChangeUserDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or has another type, so a layout mismatch shows up at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.layoutFirstname = Utils.findRequiredViewAsType(source, R.id.layout_firstname, "field 'layoutFirstname'", TextInputLayout.class);
    // Inputs that also get a listener are fetched as plain Views and then cast for the field, so
    // the same reference can receive the watcher.
    view = Utils.findRequiredView(source, R.id.firstname, "field 'firstname' and method 'onTextChanged'");
    target.firstname = Utils.castView(view, R.id.firstname, "field 'firstname'", TextInputEditText.class);
    firstnameView = view;
    // Only onTextChanged forwards to the fragment. It runs on every edit, including text set from
    // code such as in showUserData, so the fragment's handler fires then as well.
    firstnameTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(firstnameTextWatcher);
    target.layoutLastname = Utils.findRequiredViewAsType(source, R.id.layout_lastname, "field 'layoutLastname'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.lastname, "field 'lastname' and method 'onTextChanged'");
    target.lastname = Utils.castView(view, R.id.lastname, "field 'lastname'", TextInputEditText.class);
    lastnameView = view;
    lastnameTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(lastnameTextWatcher);
    target.layoutStreet = Utils.findRequiredViewAsType(source, R.id.layout_street, "field 'layoutStreet'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.street, "field 'street' and method 'onTextChanged'");
    target.street = Utils.castView(view, R.id.street, "field 'street'", TextInputEditText.class);
    streetView = view;
    streetTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(streetTextWatcher);
    target.layoutPostalcode = Utils.findRequiredViewAsType(source, R.id.layout_postalcode, "field 'layoutPostalcode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.postalcode, "field 'postalcode' and method 'onTextChanged'");
    target.postalcode = Utils.castView(view, R.id.postalcode, "field 'postalcode'", TextInputEditText.class);
    postalcodeView = view;
    postalcodeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(postalcodeTextWatcher);
    target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layoutCity'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onTextChanged'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextInputEditText.class);
    cityView = view;
    cityTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(cityTextWatcher);
    target.layoutCountry = Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'layoutCountry'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onTextChanged'");
    // Cast to AutoCompleteTextView rather than TextInputEditText, matching the fragment's country
    // field.
    target.country = Utils.castView(view, R.id.country, "field 'country'", AutoCompleteTextView.class);
    countryView = view;
    countryTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(countryTextWatcher);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", TextInputLayout.class);
    // Phone is the only view with two method bindings, so its description names the field and both
    // methods.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone', method 'onSend', and method 'onTextChanged'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextInputEditText.class);
    // Stored for unbind, which must clear both listeners attached below.
    phoneView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Passes only the action id; the KeyEvent and source view are dropped, and the returned
        // flag decides whether the action counts as handled.
        return target.onSend(actionId);
      }
    });
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The change button has no field, only a method, so nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.change, "method 'changeUserData'");
    changeView = view;
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread has moved on, so a quick double tap calls changeUserData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.changeUserData();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserDataFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder counts as unbound even if a later step throws.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree.
    target.scrollView = null;
    target.layoutFirstname = null;
    target.firstname = null;
    target.layoutLastname = null;
    target.lastname = null;
    target.layoutStreet = null;
    target.street = null;
    target.layoutPostalcode = null;
    target.postalcode = null;
    target.layoutCity = null;
    target.city = null;
    target.layoutCountry = null;
    target.country = null;
    target.layoutPhone = null;
    target.phone = null;
    target.progress = null;

    ((TextView) firstnameView).removeTextChangedListener(firstnameTextWatcher);
    // Each watcher is removed before its reference is dropped, because removal needs the exact
    // instance. After this, edits to these views no longer reach the fragment.
    firstnameTextWatcher = null;
    firstnameView = null;
    ((TextView) lastnameView).removeTextChangedListener(lastnameTextWatcher);
    lastnameTextWatcher = null;
    lastnameView = null;
    ((TextView) streetView).removeTextChangedListener(streetTextWatcher);
    streetTextWatcher = null;
    streetView = null;
    ((TextView) postalcodeView).removeTextChangedListener(postalcodeTextWatcher);
    postalcodeTextWatcher = null;
    postalcodeView = null;
    ((TextView) cityView).removeTextChangedListener(cityTextWatcher);
    cityTextWatcher = null;
    cityView = null;
    ((TextView) countryView).removeTextChangedListener(countryTextWatcher);
    countryTextWatcher = null;
    countryView = null;
    ((TextView) phoneView).setOnEditorActionListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    // Phone also loses its editor action listener, so the send key no longer calls onSend.
    phoneTextWatcher = null;
    phoneView = null;

    // Clearing the click listener stops taps on the change button from reaching a fragment whose
    // fields are now null.
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
