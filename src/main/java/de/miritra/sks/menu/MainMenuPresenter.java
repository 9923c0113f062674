/*
 * Drives the main menu screen for MainMenuView. In e, each numbered id is passed along with a
 * source method that observes on the Android main thread and a handler that either updates the
 * view or calls AppNavigator. Entries that need a login first store a MenuDestination code in
 * selectedItem and then pass MENU_LOGIN to v. onLoginResult later reads that code back, so the
 * code must be stored before the id is passed. The other entry points call the navigator directly,
 * and openSettings blocks until the settings store has saved the version code.
 */
package de.miritra.sks.menu;

import android.os.Bundle;

import de.miritra.sks.chat.ChatRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.settings.SettingsStore;

import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

public class MainMenuPresenter extends ViewResultBinder<MainMenuView> {

    /**
     * These ids link the calls in e to the later v calls; MenuSettingsPresenter uses the same
     * values 1 to 4 with the same sources and handlers.
     */
    private static final int MENU_LOGIN = 1;
    private static final int MENU_CHAT_ACTIVE = 2;
    private static final int MENU_AIRSPY = 3;
    private static final int MENU_PAGE = 4;

    private final AppNavigator navigator;
    private final AuthRepository login;
    private final ChatRepository chat;
    private final SettingsStore settings;

    /**
     * Holds the MenuDestination code of the entry waiting on the login check. It starts at 0,
     * which is the NAVIGATION code, so a login result that arrives before any select method has
     * run opens the route.
     */
    private int selectedItem;

    public MainMenuPresenter(final AppNavigator navigator,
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

        // MENU_LOGIN is also the id that selectBikePassport and selectBikeDealer pass to v, which
        // ties a selection to this login handler.
        q(MENU_LOGIN, this::loginState, this::onLoginResult);
        // onLogout passes this id to v, which leads to onChatState choosing between the advert
        // info and the feature itself.
        q(MENU_AIRSPY, this::settingsState, this::onChatState);
        // Any chat message at all, not only unread ones, gives setLoading(true); an empty list
        // gives false.
        R(
                MENU_CHAT_ACTIVE,
                this::chatUnread,
                (view, messages) -> view.setLoading(messages.size() > 0)
        );
        s(MENU_PAGE, this::pageState, (view, pageToggle) -> {
            // Only a true value reaches the view; a false value is ignored.
            if (pageToggle) {
                view.onCompleted();
            }
        });

        // A null bundle means a fresh start rather than a restore, so only then are the chat and
        // page ids passed to v.
        if (savedState == null) {
            v(MENU_CHAT_ACTIVE);
            v(MENU_PAGE);
        }
    }

    private Observable loginState() {
        return login.observeLoggedIn()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void onLoginResult(final MainMenuView view,
                               final Boolean loggedIn) {
        // When logged out, the pending code goes to the login screen so it knows which entry was
        // wanted; otherwise openSelected routes on the same code. A null Boolean would throw
        // NullPointerException when it is unboxed here.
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

    private void onChatState(final MainMenuView view,
                              final Boolean enabled) {
        // True opens the info screen instead of the feature.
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

    // navigation methods
    void openNavigation() {
        navigator.openRoute();
    }
    /**
     * Like openNavigation, these entry points make a single navigator call with no login check,
     * unlike the select methods below.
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
     * Blocks the calling thread until the store has finished saving and rethrows any error from
     * it; it does not navigate anywhere.
     */
    void openSettings() {
        settings.saveVersionCode()
                .blockingAwait();
    }

    /**
     * The code, 2 here, has to be stored before v runs so that onLoginResult sees this entry.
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
     * After logout, the advert setting decides through onChatState whether openAirspyInfo or
     * openAirspy runs.
     */
    void onLogout() {
        v(MENU_AIRSPY);
    }

    /**
     * Compares the stored code with each MenuDestination code in turn, and a code outside 0 to 4
     * opens nothing. For example, after selectBikeDealer the code is 3, so openMyDealer runs.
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
