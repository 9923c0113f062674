/*
 * Login screen for a known e-mail, where the user enters only a password. A click or the keyboard
 * send action passes the password to LoginPresenter. The presenter calls back through LoginView to
 * toggle a progress view, show error snackbars or mark the password field. Views and handlers are
 * wired by LoginFragment_ViewBinding, and the e-mail comes from the arguments set by newInstance.
 */
package de.miritra.sks.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class LoginFragment extends PresenterFragment<LoginPresenter> implements LoginView {

    private String getEmail() {
        // Reads the e-mail that newInstance stored under the same key.
        return getArguments().getString("email");
    }

    @BindView(R.id.layout_password)
    TextInputLayout layoutPassword;
    @BindView(R.id.login_password)
    TextInputEditText loginPassword;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    public static LoginFragment newInstance(String email) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    private void showSnackbar(int errorMessage) {
        // A Snackbar needs a view to attach to, so messages are dropped once the view is gone.
        if (getView() != null) {
            Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // Loading hides the form and shows the progress view; the two views are always in opposite
        // states.
        scrollView.setVisibility(loading ? View.GONE : View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInvalidLogin() {
        showSnackbar(R.string.error_invalid_login);
    }

    @Override
    public void showConnectionError() {
        showSnackbar(R.string.connection_error);
    }

    @Override
    public void showPasswordError() {
        layoutPassword.setError(getString(R.string.error_passwordnotvalid));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @OnClick
    void onLogin() {
        // Sends the raw text; the length check happens in the presenter.
        getPresenter().login(getEmail(), loginPassword.getText().toString());
    }

    @OnTextChanged
    void onPasswordChanged() {
        // Any edit clears the error set by showPasswordError.
        layoutPassword.setErrorEnabled(false);
    }

    @OnClick
    void onReset() {
        getPresenter().requestPasswordReset(getEmail());
    }

    @OnEditorAction
    boolean onSend(int actionId) {
        // Only the send action triggers login. Returning false for other actions leaves them to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onLogin();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_bg_image);
        }
    }
}
