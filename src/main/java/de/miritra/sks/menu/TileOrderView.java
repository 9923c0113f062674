/*
 * Screen callbacks that TileOrderPresenter drives: the tile list, an invalid selection count, and
 * a finished save.
 */
package de.miritra.sks.menu;

import java.util.List;

public interface TileOrderView {

    void showItems(List<MenuTile> tiles);

    void showSelectionError();

    void onSaved();

}
