/*
 * Shows the self-registration form (first name, last name, password and a consent check box) and
 * sends each submit to the presenter, together with the email from the fragment's arguments. The
 * presenter does all validation and answers through the view methods: it marks fields with errors,
 * toggles between the progress bar and the form, or opens the privacy-policy dialog. Editing a
 * field clears that field's error, and ticking the box hides the consent error, so errors stay
 * only until the user reacts to them.
 */
package de.miritra.sks.register;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class AppRegisterFragment extends PresenterFragment<AppRegisterPresenter> implements AppRegisterView {

	@BindView(R.id.scrollview) ScrollView scrollView;
	@BindView(R.id.register_first_name_layout) TextInputLayout firstNameLayout;
	@BindView(R.id.register_first_name) TextInputEditText firstName;
	@BindView(R.id.register_last_name_layout) TextInputLayout lastNameLayout;
	@BindView(R.id.register_last_name) TextInputEditText lastName;
	@BindView(R.id.register_password_layout) TextInputLayout layoutPassword;
	@BindView(R.id.register_password) TextInputEditText password;
	@BindView(R.id.progress) ProgressBar progressBar;
	@BindView(R.id.check_text) CheckBox checkBox;
	@BindView(R.id.check_error) TextView checkError;

	/**
	 * The email is stored under the same "email" key that getEmailArgument reads. Creating the
	 * fragment any other way leaves getArguments() null, and getEmailArgument would then throw on
	 * submit.
	 */
	public static AppRegisterFragment newInstance(String email) {
		AppRegisterFragment fragment = new AppRegisterFragment();
		Bundle args = new Bundle();
		args.putString("email", email);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_appregister, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getActivity() != null) {
			getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_bg_image);
		}
		// Only a tick clears the consent error. Unticking does not show it again; it returns only
		// when a later submit fails the check in the presenter.
		checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckBoxChanged(buttonView, isChecked));
	}

	@Override
	public void showLoading(boolean show) {
		// The progress bar and the scroll view are switched in opposite directions, so exactly one
		// of them is visible. While a request runs, the form cannot be edited or submitted again.
		progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
		scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showFirstNameError() {
		firstNameLayout.setError(getString(R.string.empty_field_not_allowed));
	}

	@Override
	public void showLastNameError() {
		lastNameLayout.setError(getString(R.string.empty_field_not_allowed));
	}

	@Override
	public void showPasswordError() {
		layoutPassword.setError(getString(R.string.error_passwordnotvalid));
	}

	@Override
	public void showConnectionError() {
		// getView() returns null once the fragment's view has been destroyed. A connection error
		// that arrives after that is dropped instead of causing a crash.
		View view = getView();
		if (view != null) {
			Snackbar.make(view, R.string.connection_error, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showPrivacyPolicy(String policyText) {
		// The dialog has a single button that only dismisses it. The policy text is passed through
		// Html.fromHtml, so markup in the text is rendered rather than shown literally.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setPositiveButton(R.string.next, (dialog, which) -> dialog.dismiss());
		AlertDialog dialog = builder.create();
		dialog.setTitle(R.string.privacy_policy);
		//noinspection deprecation
		dialog.setMessage(Html.fromHtml(policyText));
		dialog.show();
	}

	@Override
	public void showCheckError(boolean show) {
		checkError.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@OnEditorAction(R.id.register_password)
	boolean onRegisterAction(int actionId) {
		// Only the keyboard's send action is consumed and treated like a tap on register. Any
		// other action returns false, so the system handles it as usual.
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			onRegister();
			return true;
		}
		return false;
	}

	@OnTextChanged(R.id.register_first_name)
	void onFirstNameChanged() {
		// Turning the error off removes any stale message as soon as the user types. The presenter
		// sets the error again only on the next failed submit.
		firstNameLayout.setErrorEnabled(false);
	}

	@OnTextChanged(R.id.register_last_name)
	void onLastNameChanged() {
		lastNameLayout.setErrorEnabled(false);
	}

	@OnTextChanged(R.id.register_password)
	void onPasswordChanged() {
		layoutPassword.setErrorEnabled(false);
	}

	@OnClick(R.id.register)
	void onRegister() {
		// The text is passed untrimmed, and the check box state goes along with it. All checks
		// happen in AppRegisterPresenter.register, so a value of only spaces still counts as
		// non-empty.
		getPresenter().register(getEmailArgument(), password.getText().toString(), firstName.getText().toString(), lastName.getText().toString(), checkBox.isChecked());
	}

	@OnClick(R.id.info_button)
	void onInfo() {
		getPresenter().requestInfo();
	}

	private void onCheckBoxChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			showCheckError(false);
		}
	}

	private String getEmailArgument() {
		return getArguments().getString("email");
	}
}
