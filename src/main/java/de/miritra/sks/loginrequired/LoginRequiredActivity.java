/*
 * Hosts the login-required screen for one main menu item. The item's id arrives as an int extra
 * built by createExtras, is passed on to the fragment and picks the toolbar title.
 */
package de.miritra.sks.loginrequired;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

/**
 * Activity container for the login required fragment.
 */
public class LoginRequiredActivity extends ToolbarActivity {

    /**
     * Key shared with LoginRequiredFragment, which reads the same int from its arguments.
     */
    static final String EXTRA_SELECTED_MENU_ITEM = "extra_selected_menu_item";

    private int selectedMenuItem() {
        // A missing extra yields 0, which matches no title case.
        return getIntent().getIntExtra(EXTRA_SELECTED_MENU_ITEM, 0);
    }

    @Override
    protected Fragment createFragment() {
        return LoginRequiredFragment.newInstance(selectedMenuItem());
    }

    public static Bundle createExtras(int selectedItemId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECTED_MENU_ITEM, selectedItemId);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleRes = 0;
        // Selected main menu item as passed in via createExtras()
        switch (selectedMenuItem()) {
            case 2:
                titleRes = R.string.bike_passport;
                break;
            case 4:
                titleRes = R.string.chat;
                break;
            case 3:
                titleRes = R.string.my_dealer;
                break;
        }
        // Ids other than 2, 3 and 4 keep whatever title the activity already has.
        if (titleRes == 0) {
            return;
        }
        setTitle(titleRes);
    }
}
