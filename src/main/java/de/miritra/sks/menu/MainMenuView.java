/*
 * Screen callbacks that MainMenuPresenter drives from chat messages and the pending-update flag.
 */
package de.miritra.sks.menu;

public interface MainMenuView {

    void setLoading(boolean enabled);

    void onCompleted();

}
