/*
 * Renders the verification screen for VerificationPresenter. onViewCreated sets the window
 * background, keeps the text, content and progress views and wires the check button to checkAgain.
 * The view callbacks then swap the message, toggle between the content and the spinner, or show a
 * short connection-error snackbar.
 */
package de.miritra.sks.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class VerificationFragment extends PresenterFragment<VerificationPresenter> implements VerificationView {

    private TextView text;
    private View content;
    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This check guards against getActivity() returning null; in that case the window
        // background is left unchanged.
        if (getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_bg_image);
        }
        text = view.findViewById(R.id.verification_text);
        content = view.findViewById(R.id.verification_content);
        progress = view.findViewById(R.id.progress);
        view.findViewById(R.id.verification_check).setOnClickListener(v -> getPresenter().checkAgain());
    }

    @Override
    public void showRegistrationPending() {
        text.setText(R.string.verification_registration_text);
    }

    @Override
    public void showPasswordResetPending() {
        text.setText(R.string.verification_password_reset_text);
    }

    @Override
    public void showProgress(boolean show) {
        // Content and progress are set to opposite visibilities, so exactly one of the two is
        // shown.
        content.setVisibility(show ? View.GONE : View.VISIBLE);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConnectionError() {
        // No snackbar is shown once the view is gone, because Snackbar.make needs a view to attach
        // to.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_SHORT).show();
        }
    }
}
