/*
 * Collects a reporter's first name, last name, e-mail and data-protection consent, and passes them
 * to the presenter's submit. onCreate first gives the presenter the station id. The presenter
 * answers through the error callbacks, showEmailInvalid and setLoading. The info button asks the
 * presenter for initial data, and showEmail displays a given HTML text in a dialog.
 */
package de.miritra.sks.pumpstation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.UUID;

public class ReportRegisterFragment extends PresenterFragment<GuestProblemPresenter>
        implements GuestProblemView {

    @BindView(R.id.report_register_first_name_layout)
    TextInputLayout firstNameLayout;

    @BindView(R.id.report_register_first_name)
    TextInputEditText firstName;

    @BindView(R.id.report_register_last_name_layout)
    TextInputLayout lastNameLayout;

    @BindView(R.id.report_register_last_name)
    TextInputEditText lastName;

    @BindView(R.id.report_register_email_layout)
    TextInputLayout emailLayout;

    @BindView(R.id.report_register_email)
    TextInputEditText email;

    @BindView(R.id.action_register)
    Button registerButton;

    @BindView(R.id.confirm_data_protection_regulation)
    CheckBox regulationConfirmed;

    @BindView(R.id.check_error)
    TextView regulationError;

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    /**
     * Stores the id under "pumpStationId", the key that onCreate reads.
     */
    public static ReportRegisterFragment newInstance(UUID pumpStationId) {
        ReportRegisterFragment fragment = new ReportRegisterFragment();
        Bundle args = new Bundle();
        args.putSerializable("pumpStationId", pumpStationId);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void showEmailInvalid() {
        // The message appears under the e-mail field through its TextInputLayout.
        emailLayout.setError(getString(R.string.error_email_notvalid));
    }

    @Override
    public void showEmail(final String email) {

        // Uses the host activity as context; the positive button's only action is to dismiss the
        // dialog.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setPositiveButton(
                R.string.next,
                (dialog, which) -> dialog.dismiss());
        final AlertDialog alert = alertDialogBuilder.create();
        alert.setTitle(R.string.privacy_policy);
        // The parameter is rendered as HTML, so tags in it format the message instead of appearing
        // as text.
        alert.setMessage(Html.fromHtml(email));
        alert.show();

    }

    @OnClick
    void onContinueReporting() {
        // Arguments go in the order e-mail, first name, last name, consent flag. Each field's text
        // is converted to a plain string, which is empty when the field is blank.
        getPresenter().submit(email.getText().toString(),
                firstName.getText().toString(),
                lastName.getText().toString(),
                regulationConfirmed.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects the UUID that newInstance stored under "pumpStationId".
        final UUID id = (UUID) getArguments().getSerializable("pumpStationId");

        getPresenter().setPumpStationId(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_register, container, false);
        return view;
    }

    @OnClick
    void onInfo() {
        // Forwards the tap to the presenter's loadInitialData and does nothing else itself.
        getPresenter().loadInitialData();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() is null while the fragment is detached. The background set here applies to
        // the whole host window, not only this fragment's view.
        if (getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.background_bike_rider);
        }
    }

    @Override
    public void showFirstNameError() {
        firstNameLayout.setError(getString(R.string.empty_field_not_allowed));
    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the check_error view is shown. Otherwise it is GONE, which, unlike
        // INVISIBLE, frees its space in the layout.
        regulationError.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLastNameError() {
        // Same empty-field message as the first-name check, set on the last-name layout.
        lastNameLayout.setError(getString(R.string.empty_field_not_allowed));
    }

}
