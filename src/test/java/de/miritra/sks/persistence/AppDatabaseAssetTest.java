/*
 * Opens the app database through the app's own factory and checks its prepackaged content. There
 * are eight menu tiles ranked 0 to 7, with the last two inactive, and no dealers.
 */
package de.miritra.sks.persistence;

import static org.junit.Assert.assertEquals;

import de.miritra.sks.core.AppDatabaseFactory;
import de.miritra.sks.menu.MenuTile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own builder opens "sks" from the prepackaged asset at schema 5. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseAssetTest {

    @Test
    public void opensFromTheAssetWithTheSeededMenuAndEmptySyncedTables() {
        AppDatabase db = AppDatabaseFactory.provideAppDatabase(RuntimeEnvironment.getApplication());
        List<Integer> ranks = new ArrayList<>();
        List<Boolean> active = new ArrayList<>();
        // blockingFirst takes the first list the DAO's stream emits, which is the content as
        // opened from the asset.
        for (MenuTile tile : db.menuItemDao().getAll().blockingFirst()) {
            ranks.add(tile.getOrderRank());
            active.add(tile.isActive());
        }
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7), ranks);
        // Tiles ranked 6 and 7 ship inactive; the other six are active.
        assertEquals(List.of(true, true, true, true, true, true, false, false), active);
        // An empty result shows the dealer table starts with no rows.
        assertEquals(List.of(), db.dealerDao().findByCity("").blockingFirst());
        // Closes the database so later tests that open "sks" do not share this instance.
        db.close();
    }
}
