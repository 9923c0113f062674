/*
 * Storage contract for menu tiles: a batch update, plus lists of all tiles or active tiles only.
 */
package de.miritra.sks.menu;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface MenuDao {

    Completable updateAll(List<MenuTile> items);

    Observable<List<MenuTile>> getAll();

    Observable<List<MenuTile>> getActive();

}
