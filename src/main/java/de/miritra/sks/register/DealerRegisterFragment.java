/*
 * Shows the dealer registration screen, which greets the user by name and asks only for a
 * password. In onCreate the URL from the arguments goes to the presenter to check the registration
 * token. On submit the URL goes again, together with the password. The presenter answers through
 * the view methods for the greeting, the errors and the loading state.
 */
package de.miritra.sks.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class DealerRegisterFragment extends PresenterFragment<DealerRegisterPresenter> implements DealerRegisterView {

	@BindView(R.id.scrollview) ScrollView scrollView;
	@BindView(R.id.title) TextView title;
	@BindView(R.id.layout_password) TextInputLayout layoutPassword;
	@BindView(R.id.register_password) TextInputEditText regPass;
	@BindView(R.id.progress) ProgressBar progressBar;

	/**
	 * The URL is stored under "url", the key getUrlArgument reads. Both onCreate and onRegister
	 * depend on it, so the fragment must be created through this method.
	 */
	public static Fragment newInstance(String url) {
		Fragment fragment = new DealerRegisterFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dealerregister, container, false);
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		// This runs on every onCreate, including after recreation, so the token is checked again
		// each time the fragment is created.
		getPresenter().submitToken(getUrlArgument());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getActivity() != null) {
			getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_bg_image);
		}
	}

	@Override
	public void showLoading(boolean show) {
		scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
		progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showPasswordError() {
		layoutPassword.setError(getString(R.string.error_passwordnotvalid));
	}

	@Override
	public void showScanQrError() {
		View view = getView();
		if (view != null) {
			Snackbar.make(view, R.string.scan_qr_error, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showConnectionError() {
		View view = getView();
		if (view != null) {
			Snackbar.make(view, R.string.connection_error, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showGreeting(String firstName) {
		// A null first name from the token check becomes default_name, so the greeting string
		// always receives a name.
		String name = (firstName == null) ? getString(R.string.default_name) : firstName;
		title.setText(getString(R.string.register_greeting, name));
	}

	@OnEditorAction(R.id.register_password)
	boolean onActionSend(int actionId) {
		// Only the send action is consumed, and it submits just like the register button. Other
		// actions return false and keep their default handling.
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			onRegister();
			return true;
		}
		return false;
	}

	@OnTextChanged(R.id.register_password)
	void onPasswordChanged() {
		// Editing the password clears the error; the presenter sets it again on the next rejected
		// submit.
		layoutPassword.setErrorEnabled(false);
	}

	@OnClick(R.id.register_with_email)
	void onRegister() {
		// The URL is passed again rather than a stored token, and the presenter extracts the token
		// from it once more.
		getPresenter().registerWithPassword(getUrlArgument(), regPass.getText().toString());
	}

	private String getUrlArgument() {
		return getArguments().getString("url");
	}
}
