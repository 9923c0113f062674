/*
 * Shows the user's dealers as pages of a ViewPager, driven by a DealerPresenter that calls back
 * the DealerView methods here. showDealers builds the pager adapter on its first call and
 * afterwards only swaps its list, while setHasDealers controls the add and remove menu items.
 * Clicks on a page arrive through MyDealerPagerAdapter.DealerActionListener and are passed to the
 * presenter with the dealer's id. Removing a dealer goes through a confirmation dialog before
 * selectDealer is called. The current page is saved in the state bundle and read back into
 * currentPage before the adapter is built.
 */
package de.miritra.sks.dealer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.List;
import java.util.UUID;

/**
 * Fragment to show the users bike dealer.
 */
public class MyDealerFragment extends PresenterFragment<DealerPresenter> implements DealerView, MyDealerPagerAdapter.DealerActionListener {

    /**
     * Bundle key under which onSaveInstanceState stores the pager page and onViewCreated reads it
     * back.
     */
    private static final String BUNDLE_PAGER_STATE = "currentPage";

    private MyDealerPagerAdapter pagerAdapter;
    /**
     * Page to open when the adapter is created; it is read only where showDealers builds the
     * adapter, so it has no effect once an adapter exists.
     */
    private int currentPage = 0;

    private MenuItem addDealerMenuItem, removeDealerMenuItem;
    /**
     * Remembered visibility for both dealer menu items, so that onCreateOptionsMenu can apply a
     * value that setHasDealers received before the menu existed.
     */
    private boolean actionsVisible = false;

    @BindView(R.id.dealer_pager)
    ViewPager pager;

    @BindView(R.id.dealer_tabs)
    TabLayout tabs;

    @BindView(R.id.dealer_background)
    ImageView imageBikeTire;

    @BindView(R.id.no_data_information)
    TextView noDataInfo;

    @BindView(R.id.button_add_dealer)
    Button buttonAddDealer;

    /**
     * Created on first use by resetSelection and reused after that; onDestroyView sets it back to
     * null.
     */
    ProgressDialog progressDialog;

    @Override
    public void showDealers(List<MyDealer> dealers) {
        noDataInfo.setVisibility(View.GONE);
        buttonAddDealer.setVisibility(View.GONE);

        // The adapter is built only once, and only here is the restored page applied. Later lists
        // replace the adapter's data, and because its getItemPosition returns POSITION_NONE, every
        // page is rebuilt.
        if (pagerAdapter == null) {
            pagerAdapter = new MyDealerPagerAdapter(dealers, this, requireContext());
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(currentPage);
        } else {
            pagerAdapter.setDealers(dealers);
        }

        // Tabs appear only for two or more dealers: one dealer hides them and three show them. The
        // background image shows only for an empty list.
        tabs.setVisibility(dealers.size() > 1 ? View.VISIBLE : View.GONE);
        imageBikeTire.setVisibility(dealers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRegistered() {
        // Requires showDealers to have run first, because pagerAdapter is created there.
        pagerAdapter.reset();
    }

    @Override
    public void resetSelection() {
        // Shows a wait dialog that cannot be cancelled, creating it from the current activity on
        // first use. The show call is skipped while the dialog is visible, so repeated calls still
        // leave one dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getText(R.string.please_wait));
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onDealerUpdated() {
        // Shows a dialog with one dismiss button and the warning_remove_dealer_fail text in the
        // shared confirmation layout. The view is inflated without a parent, so null is passed as
        // the root.
        View confirmView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
        TextView question = confirmView.findViewById(R.id.textViewQuestion);
        question.setText(R.string.warning_remove_dealer_fail);
        new AlertDialog.Builder(getContext())
                .setView(confirmView)
                .setCancelable(true)
                .setPositiveButton(R.string.accept, (dialog, whichButton) -> {
                    dialog.dismiss();
                }).show();
    }

    @OnClick
    void onAddDealerClick() {
        // The view binding attaches this handler to button_add_dealer; it opens the dealer list in
        // the same way as the add menu item.
        getPresenter().openDealerList();
    }


    @Override
    public void showProgress() {
        // Dismisses the wait dialog opened by resetSelection, and does nothing if the dialog was
        // never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showEmptyState() {
        noDataInfo.setVisibility(View.VISIBLE);
        buttonAddDealer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCallClick(UUID id) {
        // Each listener callback passes the dealer id to one presenter method: call goes to
        // onTitleRequested, homepage to onPhoneRequested, navigate to onLocationRequested and chat
        // to onAddressRequested.
        getPresenter().onTitleRequested(id);
    }

    @Override
    public void onHomepageClick(UUID id) {
        getPresenter().onPhoneRequested(id);
    }

    @Override
    public void onNavigateClick(UUID id) {
        getPresenter().onLocationRequested(id);
    }

    @Override
    public void onChatClick(UUID id) {
        getPresenter().onAddressRequested(id);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.fragment_my_dealer, menu);
        addDealerMenuItem = menu.findItem(R.id.menu_add_dealer);
        // Visibility comes from actionsVisible because setHasDealers may run before this menu is
        // built.
        addDealerMenuItem.setVisible(actionsVisible);
        removeDealerMenuItem = menu.findItem(R.id.action_remove_from_my_dealer);
        removeDealerMenuItem.setVisible(actionsVisible);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_show_information:
                showDealerInformation();
                return true;
            case R.id.menu_add_dealer:
                getPresenter().openDealerList();
                return true;
            case R.id.action_remove_from_my_dealer:
                // Acts on the dealer whose page is shown now; the position indexes the adapter's
                // current list.
                int position = pager.getCurrentItem();
                showDeleteConfirmation(pagerAdapter.getDealerId(position));

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_my_dealer, viewGroup, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores 0 when the pager view no longer exists.
        outState.putInt(BUNDLE_PAGER_STATE, pager != null ? pager.getCurrentItem() : 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // restore the current page after the fragment has been recreated
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt(BUNDLE_PAGER_STATE);
        }

    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view. Setting the field to null
        // makes the next resetSelection build a new dialog from the activity current at that time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public void setHasDealers(boolean hasDealers) {
        // Once the menu exists, the items are set directly and actionsVisible is updated too,
        // so a recreated menu uses the latest value.
        if (removeDealerMenuItem != null && addDealerMenuItem != null) {
            actionsVisible = hasDealers;
            removeDealerMenuItem.setVisible(hasDealers);
            addDealerMenuItem.setVisible(hasDealers);
        } else {
            actionsVisible = hasDealers;
        }
    }

    private void showDealerInformation() {

        // Uses the same one-button dialog pattern as onDealerUpdated, here with the bike dealer
        // information text.
        View confirmView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
        TextView question = confirmView.findViewById(R.id.textViewQuestion);
        question.setText(R.string.text_information_bike_dealer);
        new AlertDialog.Builder(getContext())
                .setView(confirmView)
                .setCancelable(true)
                .setPositiveButton(R.string.accept, (dialog, whichButton) -> {
                    dialog.dismiss();
                }).show();
    }

    private void showDeleteConfirmation(UUID id) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View confirmView = inflater.inflate(R.layout.dialog_user_confirmation, null);
        TextView question = confirmView.findViewById(R.id.textViewQuestion);
        question.setText(R.string.question_delete_dealer);
        // The buttons get null listeners here and their real listeners in the show listener,
        // because getButton returns the buttons only once the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(confirmView)
                .setPositiveButton(R.string.accept, null)
                .setNegativeButton(R.string.cancel, null).create();

        dialog.setOnShowListener(dialog1 -> setupDeleteDialogButtons(dialog, id, dialog1));
        dialog.show();
    }

    private void setupDeleteDialogButtons(AlertDialog dialog, UUID id, DialogInterface deleteDialog) {
        Button positiveButton = ((AlertDialog) deleteDialog).getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = ((AlertDialog) deleteDialog).getButton(AlertDialog.BUTTON_NEGATIVE);

        // Setting the button's click listener replaces the dialog's own dismiss-on-click, so
        // confirmDelete and cancelDelete dismiss the dialog themselves.
        positiveButton.setOnClickListener(view -> {
            confirmDelete(dialog, id, view);
        });

        negativeButton.setOnClickListener(view -> {
            cancelDelete(dialog, view);
        });
    }

    private void cancelDelete(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmDelete(AlertDialog dialog, UUID id, View view) {
        dialog.dismiss();
        // The dealer is handed to the presenter's selectDealer only after the user confirms.
        getPresenter().selectDealer(id);
    }

}
