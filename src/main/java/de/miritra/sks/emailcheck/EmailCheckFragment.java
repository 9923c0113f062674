/*
 * Asks for an email address, hands the trimmed text to the presenter, and shows the presenter's
 * outcomes: a field error for an invalid address, a progress bar while loading, and a snackbar on
 * failure. The send key and the submit button both go through onNext, and typing clears any field
 * error.
 */
package de.miritra.sks.emailcheck;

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

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class EmailCheckFragment extends PresenterFragment<EmailCheckPresenter> implements EmailCheckView {

    @BindView(R.id.register_email)
    TextInputEditText email;

    @BindView(R.id.layout_email)
    TextInputLayout layout_email;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @Override
    public void showInvalidEmail() {
        layout_email.setError(getString(R.string.error_email_notvalid));
    }

    @Override
    public void showConnectionError() {
        // Skipped once the fragment's view is gone, since the snackbar needs a view to attach to.
        if (getView() != null) {
            // -1 is the short Snackbar duration
            Snackbar.make(getView(), R.string.connection_error, -1).show();
        }
    }

    @OnTextChanged(R.id.register_email)
    void onEmailChanged() {
        // Disabling the error removes the message as soon as the user edits the address.
        layout_email.setErrorEnabled(false);
    }

    @Override
    public void showLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // The two views switch in opposite directions, so the form is hidden while loading.
        scrollView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Replaces the window background with the login image; skipped if the fragment is not
            // attached.
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_bg_image);
        }

    }

    @OnEditorAction(R.id.register_email)
    boolean onActionSend(int id) {
        // Returning false for other actions leaves them to the keyboard's default handling.
        if (id == EditorInfo.IME_ACTION_SEND) {
            onNext();
            return true;
        }
        return false;
    }

    @OnClick(R.id.register_with_email)
    void onNext() {
        getPresenter().submitEmail(email.getText().toString().trim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emailcheck, container, false);
    }
}
