/*
 * Shows one dealer's name, address, hours and action buttons, and forwards user actions to the
 * object returned by F2(). The dealer id arrives in the fragment arguments and is handed to F2()
 * in onCreate. F2() then drives the screen through callbacks such as showDealer, setFavorite,
 * showContent and showProgress. The add-to-my-dealer menu item may not exist yet when setFavorite
 * runs, so its visibility waits in pendingMenuVisible until onCreateOptionsMenu.
 */
package de.miritra.sks.dealer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DealerDetailFragment extends PresenterFragment<DealerPresenter2> implements DealerView2 {

    @BindView(R.id.dealer_name)
    TextView name;

    @BindView(R.id.dealer_info)
    TextView info;

    @BindView(R.id.action_call)
    View call;

    @BindView(R.id.action_navigate)
    View navigate;

    @BindView(R.id.action_homepage)
    View homepage;

    @BindView(R.id.action_change_dealer)
    TextView changeBikeDealer;

    @BindView(R.id.action_chat)
    ImageButton actionChat;

    /**
     * Created by showContent on first use and reused afterwards; showProgress only dismisses it,
     * so the same instance can be shown again.
     */
    ProgressDialog progressDialog;

    //menu item reference
    private MenuItem addToMyDealerItem;
    /**
     * Last visibility asked for by setFavorite while the menu item was still null; defaults to
     * false, which hides the item.
     */
    private boolean pendingMenuVisible;


    /**
     * Uses the same "id" key that onCreate reads; the UUID is stored as Serializable in the
     * arguments bundle, which is kept when the fragment is re-created.
     */
    public static DealerDetailFragment newInstance(UUID id) {
        DealerDetailFragment fragment = new DealerDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Treats null and "" alike; a string of only spaces counts as not empty.
     */
    private boolean isNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }



    /**
     * The buttons get null listeners here and are wired in the show listener instead, because
     * getButton only returns them once the dialog is shown.
     */
    private void showAddDealerDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView= layoutInflater.inflate(R.layout.dialog_user_confirmation_scrollable, null);
        TextView textView = promptView.findViewById(R.id.textViewQuestion);
        textView.setText(R.string.privacy_policy_my_dealer);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setView(promptView)
            .setPositiveButton(R.string.accept, null)
            .setNegativeButton(R.string.cancel, null)
            .create();

        dialog.setOnShowListener(dialogInterface -> setupDialogButtons(dialog, dialogInterface));
        dialog.show();
    }

    /**
     * Informational only: accepting just dismisses the dialog, and F2() is not called.
     */
    private void showDealerInfoDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView= layoutInflater.inflate(R.layout.dialog_user_confirmation, null);
        TextView textView = promptView.findViewById(R.id.textViewQuestion);
        textView.setText(R.string.text_information_bike_dealer);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
            .setView(promptView)
            .setCancelable(true)
            .setPositiveButton(R.string.accept, (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialogBuilder.create().show();

    }

    /**
     * dialog and dialogInterface are the same dialog; this runs from the OnShowListener, after the
     * buttons exist.
     */
    private void setupDialogButtons(AlertDialog dialog , DialogInterface dialogInterface) {
        AlertDialog dialog1 = (AlertDialog) dialogInterface;
        Button ok = dialog1.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setOnClickListener(view -> onAddDealerAccepted(dialog, view));

        Button cancel = dialog1.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancel.setOnClickListener(view -> dialog.dismiss()  );
    }

    /**
     * Dismisses first, then calls F2().onViewReady(); the cancel button only dismisses, so F2()
     * hears nothing on cancel.
     */
    private void onAddDealerAccepted(AlertDialog dialog, View view) {
            dialog.dismiss();
            F2().onViewReady();
    }

    /**
     * Accept handler of the dialog from showEmpty: dismisses it, then calls F2().onDismiss().
     */
    private void onInfoDialogAccepted(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        F2().onDismiss();
    }



    /**
     * Updates the item at once if the menu exists; otherwise stores the value for
     * onCreateOptionsMenu to apply.
     */
    @Override
    public void setFavorite(boolean favorite) {
        if (addToMyDealerItem != null) {
            addToMyDealerItem.setVisible(favorite);
        } else {
            pendingMenuVisible = favorite;
        }
    }

    /**
     * Shows the add-dealer success text. Because the dialog is cancelable, closing it with back or
     * an outside touch skips onInfoDialogAccepted and so skips F2().onDismiss().
     */
    @Override
    public void showEmpty() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView= layoutInflater.inflate(R.layout.dialog_user_confirmation, null);
        TextView textView = promptView.findViewById(R.id.textViewQuestion);
        textView.setText(R.string.info_add_dealer_success);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())
            .setView(promptView)
            .setCancelable(true)
            .setPositiveButton(R.string.accept, this::onInfoDialogAccepted);
        alertDialogBuilder.show();
    }

    /**
     * Shows the add-dealer failure text in a dialog whose accept button only dismisses it.
     */
    @Override
    public void hideProgress() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView= layoutInflater.inflate(R.layout.dialog_user_confirmation, null);
        TextView textView = promptView.findViewById(R.id.textViewQuestion);
        textView.setText(R.string.warning_add_dealer_fail);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())
            .setView(promptView)
            .setCancelable(true)
            .setPositiveButton(R.string.accept, (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialogBuilder.show();
    }

    /**
     * Shows a please-wait dialog that back cannot close; a second call while it is showing only
     * resets the message, so no second dialog stacks up.
     */
    @Override
    public void showContent() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getText(R.string.please_wait));
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when showContent never ran or its dialog is already hidden.
     */
    @Override
    public void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the info text from street, then "postal code city", then hours. Example: "Main St 1",
     * "12345", "Town", "Mon-Fri 9-18" gives "Main St 1\n12345 Town\n\n\nMon-Fri 9-18", because the
     * empty entry and the leading newline on the hours each add a break.
     */
    @Override
    public void showDealer(Dealer dealer) {
        name.setText(dealer.getName());

        List<String> lines = new ArrayList<>();

        if (isNotEmpty(dealer.getStreet())) {
            lines.add(dealer.getStreet());
        }
        // A postal code without a city, or a city without a postal code, drops both.
        if (isNotEmpty(dealer.getPostalCode()) && isNotEmpty(dealer.getCity())) {
            lines.add(dealer.getPostalCode() + " " + dealer.getCity());
        }
        if (isNotEmpty(dealer.getHours())) {
            if (lines.size() > 0) {
                lines.add("");
            }
            lines.add("\n" + dealer.getHours());
        }

        info.setText(TextUtils.join("\n", lines));

        // The buttons are disabled, not hidden, when phone or homepage is missing.
        call.setEnabled(isNotEmpty(dealer.getPhone()));
        homepage.setEnabled(isNotEmpty(dealer.getHomepage()));
        changeBikeDealer.setVisibility(View.INVISIBLE);
    }

    /**
     * Forwards to F2().onRetry(); a disabled button does not fire this.
     */
    @OnClick(R.id.action_call)
    void onCallClicked() {
        F2().onRetry();
    }

    /**
     * Forwards to F2().onAddClicked(); showMyDealerBadge is what makes this button clickable.
     */
    @OnClick(R.id.action_chat)
    void onChatClicked() {
        F2().onAddClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The arguments must come from newInstance; without them getArguments() returns null and
        // this line throws.
        UUID id = (UUID) getArguments().getSerializable("id");
        F2().setDealerId(id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_dealer_detail, menu);

        // Applies any visibility stored by setFavorite before the menu existed, so later
        // setFavorite calls can update the item directly.
        addToMyDealerItem = menu.findItem(R.id.action_add_to_my_dealer);
        addToMyDealerItem.setVisible(pendingMenuVisible);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer_detail, container, false);

        return view;
    }

    /**
     * The homepage button forwards to F2().onRemoveClicked().
     */
    @OnClick(R.id.action_homepage)
    void onHomepageClicked() {
        F2().onRemoveClicked();
    }

    /**
     * The navigate button forwards to F2().onRefreshClicked().
     */
    @OnClick(R.id.action_navigate)
    void onNavigateClicked() {
        F2().onRefreshClicked();
    }

    /**
     * The add-to-my-dealer item opens the confirmation dialog, the information item opens the info
     * dialog, and any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_to_my_dealer:
                showAddDealerDialog();
                return true;
            case R.id.menu_show_information:
                showDealerInfoDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Gives the chat button its chat background and makes it clickable.
     */
    @Override
    public void showMyDealerBadge() {
        actionChat.setBackground(requireContext().getDrawable(R.drawable.button_chat));
        actionChat.setClickable(true);
    }
}
