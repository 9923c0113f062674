/*
 * Explains why a login is needed for the selected menu item and hands the navigate button to the
 * presenter. The menu id travels from newInstance through the arguments bundle. It is mapped to a
 * MenuDestination and then to a message string shown in infoText.
 */
package de.miritra.sks.loginrequired;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;
import de.miritra.sks.menu.MenuDestination;

import ui.presenter.PresenterFragment;

public class LoginRequiredFragment extends PresenterFragment<LoginRequiredViewModel> {

    @BindView(R.id.login_required_info_text)
    TextView infoText;

    public static Fragment newInstance(int selectedMenuItem) {
        Fragment loginRequiredFragment = new LoginRequiredFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LoginRequiredActivity.EXTRA_SELECTED_MENU_ITEM, selectedMenuItem);
        loginRequiredFragment.setArguments(bundle);
        return loginRequiredFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_required, container, false);
    }

    @OnClick
    void onNavigate() {
        getPresenter().exitLoginRequired();
    }

    /**
     * Uses the same id mapping as LoginRequiredActivity. Missing arguments or any other id fall
     * back to BIKE_PASSPORT, so one of the three destinations is always returned.
     */
    private MenuDestination getSelectedMenu() {
        if (getArguments() != null) {
            switch (getArguments().getInt(LoginRequiredActivity.EXTRA_SELECTED_MENU_ITEM)) {
                case 2:
                    return MenuDestination.BIKE_PASSPORT;
                case 4:
                    return MenuDestination.DEALER_CHAT;
                case 3:
                    return MenuDestination.BIKE_DEALER;
            }
        }
        return MenuDestination.BIKE_PASSPORT;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int messageRes = 0;
        switch (getSelectedMenu()) {
            case BIKE_PASSPORT:
                messageRes = R.string.login_required_info_passport;
                break;
            case DEALER_CHAT:
                messageRes = R.string.login_required_info_chat;
                break;
            case BIKE_DEALER:
                messageRes = R.string.login_required_info_dealer;
                break;
        }
        if (messageRes == 0) {
            return;
        }
        // infoText is assigned by LoginRequiredFragment_ViewBinding before this runs.
        infoText.setText(messageRes);
    }
}
