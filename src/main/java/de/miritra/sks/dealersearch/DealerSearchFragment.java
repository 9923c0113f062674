/*
 * Lets the user pick a dealer by name or by postal code, then adds that dealer through the
 * presenter. A tap sends request code 1 or 2 to the presenter, which opens the selection screen.
 * The selection's result comes back through onActivityResult, where the chosen dealer's id is
 * parsed into a UUID and handed to loadDealer. The presenter then drives the blocking progress
 * dialog and the failure dialog through the DealerSearchView methods.
 */
package de.miritra.sks.dealersearch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;
import de.miritra.sks.bikepassportcreateedit.DealerSummary;

import ui.presenter.PresenterFragment;

import java.util.UUID;

public class DealerSearchFragment extends PresenterFragment<DealerSearchPresenter> implements DealerSearchView {

    @BindView(R.id.page_divider_top)
    View lineDividerTop;

    @BindView(R.id.dealer_name)
    TextView textDealerName;

    @BindView(R.id.page_divider_center)
    View lineDividerCenter;

    @BindView(R.id.text_add_dealer)
    TextView textAddDealer;

    @BindView(R.id.dealer_info)
    TextView textDealerInformation;

    @BindView(R.id.action_change_dealer)
    Button actionChangeDealer;

    @BindView(R.id.progress)
    View progress;

    ProgressDialog progressDialog;

    @OnClick(R.id.register_dealer_name)
    public void onDealerNameClicked() {
        // Request code 1 marks a search by name, and onActivityResult reads the result under the
        // same number; code 2 below does the same for postal code.
        getPresenter().openDealerByName(1);
    }

    @OnClick(R.id.register_dealer_postal_code)
    public void OnDealerPostalClicked() {
        getPresenter().openDealerByPostalCode(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections are ignored, so no progress dialog appears for them.
        if (resultCode == Activity.RESULT_OK) {
            DealerSummary dealer;
            switch (requestCode) {
                case 1:
                    // A missing "dealer" extra skips loading; UUID.fromString throws
                    // IllegalArgumentException if the stored id is not in UUID form.
                    dealer = data.getParcelableExtra("dealer");
                    if (dealer != null) {
                        getPresenter().loadDealer(UUID.fromString(dealer.getId()));
                    }
                    break;
                case 2:
                    dealer = data.getParcelableExtra("dealer");
                    if (dealer != null) {
                        getPresenter().loadDealer(UUID.fromString(dealer.getId()));
                    }
                    break;
            }
        }
    }

    @Override
    public void showProgress() {
        // The dialog is created once and reused, so repeated calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getText(R.string.please_wait));
        // Not cancelable, so the user cannot dismiss it while the dealer is being added; only
        // hideProgress closes it.
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress never ran and the dialog is still null.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError() {
        // Inflated without a parent, so the layout's root gets no parent layout params; the accept
        // button only closes the dialog.
        View promptView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
        TextView textView = promptView.findViewById(R.id.textViewQuestion);
        textView.setText(R.string.warning_add_dealer_fail);
        new android.app.AlertDialog.Builder(getContext())
            .setView(promptView)
            .setCancelable(true)
            .setPositiveButton(R.string.accept, (dialogInterface, i) -> dialogInterface.dismiss())
            .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_search, container, false);
    }
}
