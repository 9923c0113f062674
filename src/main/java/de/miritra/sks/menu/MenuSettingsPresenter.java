/*
 * Drives the tile-settings screen through SettingsTilesView. In e, each numbered id is passed
 * along with a main-thread source method and a handler. On a fresh start, four of those ids go to
 * v, covering chat messages, the pending update, the tile list and the first-start flag. Tiles
 * come from settings.getMenuItems and reach showItems, and refreshTiles passes the tile id again.
 * Login-gated entries store a MenuDestination code in selectedItem before passing MENU_LOGIN, and
 * onLoginResult reads that code back. On first start, the flag is cleared before the tutorial
 * opens.
 */
package de.miritra.sks.menu;

import android.os.Bundle;

import de.miritra.sks.chat.ChatRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.settings.SettingsStore;

import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

public class MenuSettingsPresenter extends ViewResultBinder<SettingsTilesView> {

    private static final int MENU_LOGIN = 1;
    /**
     * Ids 5 and 6 exist only in this presenter; ids 1 to 4 carry the same sources and handlers as
     * in MainMenuPresenter.
     */
    private static final int MENU_TILES = 5;
    private static final int MENU_FIRST_START = 6;
    private static final int MENU_CHAT_ACTIVE = 2;
    private static final int MENU_AIRSPY = 3;
    private static final int MENU_PAGE = 4;

    private final AppNavigator navigator;
    private final AuthRepository login;
    private final ChatRepository chat;
    private final SettingsStore settings;

    /**
     * Starts at 0, the NAVIGATION code, until a select method overwrites it.
     */
    private int selectedItem;

    public MenuSettingsPresenter(final AppNavigator navigator,
                                 final AuthRepository login,
                                 final ChatRepository chat,
                                 final SettingsStore settings) {
        this.navigator = navigator;
        this.login = login;
        this.chat = chat;
        this.settings = settings;
    }

    @Override
    protected void e(final Bundle savedState) {
        super.e(savedState);
        s(MENU_FIRST_START, this::menuState, this::onConfirmed);
        // The list comes from settings.getMenuItems through chatState, despite that method's name.
        q(MENU_TILES, this::chatState, SettingsTilesView::showItems);
        q(MENU_LOGIN, this::loginState, this::onLoginResult);
        q(MENU_AIRSPY, this::settingsState, this::onChatState);
        // setLoading receives true whenever the chat holds any message, and false for an empty
        // list.
        R(
                MENU_CHAT_ACTIVE,
                this::chatUnread,
                (view, messages) -> view.setLoading(messages.size() > 0)
        );
        s(MENU_PAGE, this::pageState, (view, pageToggle) -> {
            if (pageToggle) {
                view.onCompleted();
            }
        });

        // Runs only on a fresh start; after a restore, with a non-null bundle, none of these four
        // ids is passed to v here.
        if (savedState == null) {
            v(MENU_CHAT_ACTIVE);
            v(MENU_PAGE);
            v(MENU_TILES);
            v(MENU_FIRST_START);
        }
    }

    private Observable menuState() {
        return settings.isFirstStart()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void onConfirmed(final SettingsTilesView view,
                             final Boolean firstStart) {
        if (firstStart) {
            // The handler runs on the main thread, and blockingAwait waits there, so the flag is
            // stored before the tutorial opens. An error from the store is rethrown, and the
            // tutorial is then skipped.
            settings.dismissFirstStart().blockingAwait();
            navigator.openTutorial();
        }
    }

    private Observable chatState() {
        return settings.getMenuItems()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Observable loginState() {
        return login.observeLoggedIn()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void onLoginResult(final SettingsTilesView view,
                               final Boolean loggedIn) {
        // When logged out, the pending code is handed to the login screen; otherwise openSelected
        // routes on it.
        if (!loggedIn) {
            navigator.openLoginRequired(selectedItem);
        } else {
            openSelected();
        }
    }

    private Observable settingsState() {
        return settings.isAirspyAdvertEnabled()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void onChatState(final SettingsTilesView view,
                              final Boolean enabled) {
        // True shows the info screen in place of the feature.
        if (enabled) {
            navigator.openAirspyInfo();
        } else {
            navigator.openAirspy();
        }
    }

    private io.reactivex.Flowable<java.util.List<de.miritra.sks.chat.ChatMessage>> chatUnread() {
        return chat.getAllMessages()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> pageState() {
        return settings.isUpdatePending()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reuses MENU_TILES, the id that e pairs with chatState and showItems.
     */
    void refreshTiles() {
        v(MENU_TILES);
    }

    // navigation methods
    void openNavigation() {
        navigator.openRoute();
    }
    /**
     * These entry points call the navigator directly and skip the login check.
     */
    void openTrips() {
        navigator.openPressCalc();
    }
    void openPressCalc() {
        navigator.openSettings();
    }
    void openChat() {
        navigator.openMenuTileSettings();
    }
    void openAirspy() {
        navigator.openTripList();
    }

    /**
     * The code, 2 here, must be stored before v so that onLoginResult routes to this entry.
     */
    void selectBikePassport() {
        selectedItem = MenuDestination.BIKE_PASSPORT.getCode();
        v(MENU_LOGIN);
    }

    void selectBikeDealer() {
        selectedItem = MenuDestination.BIKE_DEALER.getCode();
        v(MENU_LOGIN);
    }

    void onBack() {
        navigator.openCockpitDefault();
    }

    /**
     * Hands the advert-setting id to v, so onChatState picks the screen after logout.
     */
    void onLogout() {
        v(MENU_AIRSPY);
    }

    /**
     * Checks the codes in MenuDestination order; any other value opens nothing. For example, after
     * selectBikePassport the code is 2 and openBikePassport runs.
     */
    private void openSelected() {
        if (selectedItem == MenuDestination.NAVIGATION.getCode()) {
            navigator.openRoute();
        } else if (selectedItem == MenuDestination.COCKPIT.getCode()) {
            navigator.openCockpit();
        } else if (selectedItem == MenuDestination.BIKE_PASSPORT.getCode()) {
            navigator.openBikePassport();
        } else if (selectedItem == MenuDestination.BIKE_DEALER.getCode()) {
            navigator.openMyDealer();
        } else if (selectedItem == MenuDestination.DEALER_CHAT.getCode()) {
            navigator.openChatList();
        }
    }
}
