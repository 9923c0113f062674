/*
 * Side drawer menu: each entry's click is routed to a MainMenuPresenter call, except the close
 * icon, which goes to the hosting activity through MenuCallbacks. The presenter reports back
 * through the MainMenuView methods: setLoading shows or hides the chat badge, and onCompleted
 * shows a blocking update prompt whose accept button opens settings. Click handlers and
 * menuChatBadge are wired by MenuFragment_ViewBinding, and the host must call setListener before
 * the close icon can be used.
 */
package de.miritra.sks.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class MenuFragment extends PresenterFragment<MainMenuPresenter> implements MainMenuView {
    /**
     * Set only through setListener. MenuTileActivity sets it on every onCreate because this plain
     * field is not restored when the fragment is recreated. onMenuCloseClicked uses it without a
     * null check.
     */
    MenuCallbacks listener;


    @BindView(R.id.menu_chat_badge)
    ImageView menuChatBadge;


    private void onUpdateAccepted(DialogInterface dialog, int i) {
        getPresenter().openSettings();
        dialog.dismiss();
    }

    public void setListener(MenuCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        // The root is null because the AlertDialog supplies the parent once setView attaches the
        // view.
        final View viewDialog = factory.inflate(R.layout.dialog_user_confirmation, null);
        TextView textViewQuestion = viewDialog.findViewById(R.id.textViewQuestion);
        textViewQuestion.setText(R.string.update_description);
        // The dialog is not cancelable, so Back and outside taps cannot dismiss it. Accept is the
        // only way out, and it leads to the presenter's openSettings.
        new AlertDialog.Builder(getContext())
                .setView(viewDialog)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, (dialog, i) -> onUpdateAccepted(dialog, i))
                .create()
                .show();
    }

    @Override
    public void setLoading(boolean loading) {
        menuChatBadge.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Handler names match the view IDs wired in MenuFragment_ViewBinding (menu_airspy to
     * onAirspyClicked, and so on). The presenter method each one calls is what decides the
     * destination, not the handler's name.
     */
    @OnClick
    void onAirspyClicked() {
        getPresenter().onLogout();
    }

    @OnClick
    void onBikePasswordClicked() {
        getPresenter().selectBikePassport();
    }

    @OnClick
    void onCockpitClicked() {
        getPresenter().onBack();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @OnClick
    void onMenuCloseClicked() {
        this.listener.closeMenu();
    }

    @OnClick
    void onMyDealerClicked() {
        getPresenter().selectBikeDealer();
    }

    @OnClick
    void onNavigationClicked() {
        getPresenter().openNavigation();
    }

    @OnClick
    void onPressCalcClicked() {
        getPresenter().openTrips();
    }

    @OnClick
    void onSettingsClicked() {
        getPresenter().openPressCalc();
    }

    @OnClick
    void onTileMenuSettingsClicked() {
        getPresenter().openChat();
    }

    @OnClick
    void onTripsClicked() {

        getPresenter().openAirspy();
    }

    interface MenuCallbacks {
        void closeMenu();

        void toggleMenu();
    }
}
