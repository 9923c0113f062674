/*
 * Form for editing a user's name, address, country and phone, driven by a presenter that fills it
 * through showUserData and setCountries, reports errors and toggles the progress state. Saving is
 * triggered by the change button or by the keyboard's send action on the phone field; both pass
 * the current texts to saveUserData. Editing any field clears the error on whichever field has
 * focus.
 */
package de.miritra.sks.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import app.util.Country;
import ui.presenter.PresenterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeUserDataFragment extends PresenterFragment<ChangeUserDataPresenter> implements ChangeUserDataView {

  @BindView(R.id.scrollview) ScrollView scrollView;

  @BindView(R.id.layout_firstname) TextInputLayout layoutFirstname;
  @BindView(R.id.layout_lastname) TextInputLayout layoutLastname;
  @BindView(R.id.layout_street) TextInputLayout layoutStreet;
  @BindView(R.id.layout_postalcode) TextInputLayout layoutPostalcode;
  @BindView(R.id.layout_city) TextInputLayout layoutCity;
  @BindView(R.id.layout_country) TextInputLayout layoutCountry;
  @BindView(R.id.layout_phone) TextInputLayout layoutPhone;

  @BindView(R.id.firstname) TextInputEditText firstname;
  @BindView(R.id.lastname) TextInputEditText lastname;
  @BindView(R.id.street) TextInputEditText street;
  @BindView(R.id.postalcode) TextInputEditText postalcode;
  @BindView(R.id.city) TextInputEditText city;
  @BindView(R.id.country) AutoCompleteTextView country;
  @BindView(R.id.phone) TextInputEditText phone;

  @BindView(R.id.progress) ProgressBar progress;

  /**
   * Only the send action submits and is reported as handled; any other action returns false, so
   * the default editor behaviour still applies.
   */
  @OnEditorAction(R.id.phone) boolean onSend(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      changeUserData();
      return true;
    }
    return false;
  }

  @OnTextChanged({ R.id.firstname, R.id.lastname, R.id.street, R.id.postalcode, R.id.city, R.id.country, R.id.phone }) void onTextChanged() {
    if(getActivity() != null) {
      View currentFocus = getActivity().getCurrentFocus();
      if (currentFocus != null) {
        // The focused input sits two levels below its TextInputLayout, so that ancestor's error is
        // switched off. The cast requires every focused view to be such a field.
        TextInputLayout textInputLayout = (TextInputLayout) getActivity().findViewById(currentFocus.getId()).getParent().getParent();
        textInputLayout.setErrorEnabled(false);
      }
    }
  }

  @OnClick(R.id.change) void changeUserData() {
    // Only the country text is trimmed; the other fields are passed exactly as typed.
    getPresenter().saveUserData(
        textOf(firstname),
        textOf(lastname),
        textOf(street),
        textOf(postalcode),
        textOf(city),
        country.getText().toString().trim(),
        textOf(phone));
  }

  private String textOf(TextInputEditText text) {
    return text.getText().toString();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_changeuserdata, parent, false);
    return view;
  }

  @Override public void showCountryError() {
    layoutCountry.setError(getString(R.string.error_country_invalid));
  }

  @Override public void setCountries(List<Country> countryList) {
    List<String> list = new ArrayList<>();
    for (Country country : countryList) {
      list.add(country.getName());
    }
    // Suggestions offer country names only, and a threshold of 1 shows matches after the first
    // typed character.
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, list);
    country.setThreshold(1);
    country.setAdapter(dataAdapter);
  }

  @Override public void showUserData(User user) {
    firstname.setText(user.getFirstName());
    lastname.setText(user.getLastName());
    street.setText(user.getStreet());
    postalcode.setText(user.getPostalCode());
    city.setText(user.getCity());

    if (user.getCountry() != null) {
      // The stored value is treated as a region code and shown as its country name in the default
      // locale; for example "DE" becomes "Germany" on an English device.
      Locale loc = new Locale("", user.getCountry());
      country.setText(loc.getDisplayCountry());
    }

    // Places the cursor at the end of the first name, which requires a non-null first name.
    firstname.setSelection(user.getFirstName().length());
    phone.setText(user.getPhone());
  }

  @Override public void showError() {
    View view = getView();
    if (view != null) {
      // Shown only while the fragment still has a view, since a Snackbar needs one to attach to.
      Snackbar snackbar = Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_SHORT);
      snackbar.show();
    }
  }

  @Override public void showProgress(boolean show) {
    // The form and the progress spinner are never visible at the same time.
    scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
    progress.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void showFirstNameError() {
    layoutFirstname.setError(getString(R.string.error_field_mandatory));
  }

  @Override public void showLastNameError() {
    layoutLastname.setError(getString(R.string.error_field_mandatory));
  }
}
