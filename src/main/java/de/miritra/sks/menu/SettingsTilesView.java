/*
 * Screen callbacks that MenuSettingsPresenter drives: the loading flag, the tile list and the
 * completion signal.
 */
package de.miritra.sks.menu;

import java.util.List;

public interface SettingsTilesView {

    void setLoading(boolean enabled);

    void showItems(List<MenuTile> items);

    void onCompleted();

}
