/*
 * Holds the editable tile list for the tile-order screen. It loads tiles from the settings store,
 * lets the screen swap ranks and toggle categories in memory, and saves only when the active count
 * is allowed. Edits change the MenuTile objects in items directly, so sortAndPublish has to follow
 * a swap to reorder and show the list. The save lambda reads items when it runs, so it stores the
 * latest edits.
 */
package de.miritra.sks.menu;

import android.os.Bundle;

import de.miritra.sks.settings.SettingsStore;

import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TileOrderPresenter extends ViewResultBinder<TileOrderView> {

    private static final int MENU_LOAD = 1;
    private static final int MENU_SAVE = 2;

    private final SettingsStore settings;
    /**
     * Empty until the first load; onItemsLoaded then replaces it with the loaded list itself.
     */
    private List<MenuTile> items = new ArrayList<>();

    public TileOrderPresenter(final SettingsStore settings) {
        this.settings = settings;
    }

    @Override
    protected void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        q(MENU_LOAD, this::loadItems, this::onItemsLoaded);
        L(MENU_SAVE, () -> settings.saveMenu(items).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), TileOrderView::onSaved);
    }

    private Observable loadItems() {
        return settings.getHiddenMenuItems()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    void reload() {
        v(MENU_LOAD);
    }

    void checkActiveCount() {
        int countActiveItems = 0;
        for (int i=0; i<items.size(); i++) {
            if (items.get(i).isActive()) {
                countActiveItems++;
            }
        }
        // Saves only with 4, 5 or 6 active tiles; for example, 3 or 7 active tiles show the
        // selection error instead.
        if (countActiveItems > 3 && countActiveItems < 7) {
            v(MENU_SAVE);
            return;
        }
        A(TileOrderView::showSelectionError);
    }

    void swapRanks(final int currentRank, final int newRank) {
        int currentTile = 0;
        int newTile = 0;

        // If a rank is not found, its index stays 0, so the tile at index 0 is changed; on an
        // empty list, get(0) throws IndexOutOfBoundsException. For example, swapping 0 and 2 in
        // ranks [0,1,2] gives [2,1,0] until the list is sorted.
        for (int i=0; i<items.size(); i++) {
            if (items.get(i).getOrderRank() == currentRank) {
                currentTile = i;
            }
            if (items.get(i).getOrderRank() == newRank) {
                newTile = i;
            }
        }

        items.get(currentTile).setOrderRank(newRank);
        items.get(newTile).setOrderRank(currentRank);
    }

    void sortAndPublish() {
        // Sorts in place by orderRank, so the view receives the same list instance it already had.
        Collections.sort(items);
        A(view -> view.showItems(items));
    }

    private void onItemsLoaded(final TileOrderView view,
                               final List<MenuTile> menuItems) {
        items = menuItems;
        view.showItems(items);
    }

    void setCategoryActive(MenuCategory category, boolean isChecked) {
        for (int i=0; i<items.size(); i++) {
            if (items.get(i).getCategory().equals(category)) {
                items.get(i).setActive(isChecked);
            }
        }
        sortAndPublish();
    }
}
