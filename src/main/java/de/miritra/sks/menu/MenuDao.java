package de.miritra.sks.menu;

import h.a.b;
import h.a.t;

import java.util.List;

/**
 * Stored menu tiles. RoomMenuDao returns both lists ordered by orderRank.
 */
public interface MenuDao {

    b updateAll(List<MenuTile> items);

    t<List<MenuTile>> getAll();

    t<List<MenuTile>> getActive();

}
