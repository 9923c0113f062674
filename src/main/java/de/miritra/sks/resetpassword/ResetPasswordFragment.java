/*
 * Screen that collects a new password for the email passed in its arguments and hands both to
 * ResetPasswordPresenter. Button taps and the keyboard send action both go through onReset. The
 * presenter calls back through the ResetPasswordView methods to show a password error, switch the
 * loading state or report a connection error. Views and handlers are connected through the
 * ButterKnife annotations below.
 */
package de.miritra.sks.resetpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class ResetPasswordFragment extends PresenterFragment<ResetPasswordPresenter> implements ResetPasswordView {

    /**
     * Reads the email stored by newInstance; if the fragment were created without those arguments,
     * getArguments() would return null here.
     */
    private String getEmailArgument() {
        return getArguments().getString("email");
    }

    /**
     * Stores the email under the same "email" key that getEmailArgument reads, so the value stays
     * with the fragment when it is recreated.
     */
    public static ResetPasswordFragment newInstance(String email) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.layout_password)
    TextInputLayout layoutPassword;

    @BindView(R.id.password)
    TextInputEditText password;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Override
    public void showConnectionError() {
        // getView() is null before the view exists or after it is destroyed, so the snackbar is
        // skipped at those times.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.connection_error, BaseTransientBottomBar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the whole form is hidden and only the progress bar shows; passing false
        // restores the form.
        scrollView.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resetpassword, container, false);
    }

    @OnTextChanged(R.id.password)
    void onPasswordChanged() {
        // Typing clears an error shown by showPasswordError, so the error stays only until the
        // next edit.
        layoutPassword.setErrorEnabled(false);
    }

    @OnClick(R.id.reset_password)
    void onReset() {
        // The text is passed unchanged, even when empty, because the presenter does the
        // validation.
        getPresenter().submitPasswordReset(getEmailArgument(), password.getText().toString());
    }

    @OnEditorAction(R.id.password)
    boolean onSend(int actionId) {
        // Only the send action triggers a reset; returning false for other actions leaves them to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onReset();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() can be null while the fragment is detached; otherwise the window
        // background is set to the login image.
        if (getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_bg_image);
        }
    }

    @Override
    public void showPasswordError() {
        layoutPassword.setError(getString(R.string.error_passwordnotvalid));
    }
}
