/*
 * Drives the tile settings screen under Robolectric as a user would: it ticks and unticks rows by
 * their title, drags a row up through the list's touch-helper callback, taps save, and then reads
 * the tiles back from the app database. open() must run first, because it sets the activity and
 * list fields that every other helper reads. The tall screen qualifier keeps all eight rows laid
 * out as children, so toggle() can find any row by scanning the attached child views.
 */
package de.miritra.sks.menu;

import static de.miritra.sks.HomeUi.texts;
import static de.miritra.sks.Screens.await;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;
import de.miritra.sks.core.AppDatabaseFactory;
import de.miritra.sks.persistence.AppDatabase;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customising the tiles: 4 to 6 active tiles, the dragged order kept when saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // all eight rows on screen
public class MenuTileSettingsActivityTest {
    /**
     * Application context, used to resolve the row titles and to open the app database in
     * stored().
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MenuTileSettingsActivity activity;
    private RecyclerView list;

    /**
     * Builds the activity through setup() and waits until all eight rows are bound as child views;
     * without that wait, toggle() could miss rows that are not laid out yet.
     */
    private void open() {
        activity = Robolectric.buildActivity(MenuTileSettingsActivity.class).setup().get();
        list = activity.findViewById(R.id.menu_options);
        await(() -> list.getChildCount() == 8);
    }

    /**
     * Compares each attached row's title text with the resolved string and clicks that row's
     * checkbox. Only rows that are currently children are searched, and an unknown title fails the
     * test with the missing title.
     */
    private void toggle(int title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tile_menu_settings_title)).getText().equals(app.getString(title))) {
                row.findViewById(R.id.tile_menu_settings_checkbox).performClick();
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + app.getString(title));
    }

    /** Drags the row at from to position to, past each neighbour as a finger would, through the screen's drag callback. */
    private void drag(int from, int to) throws Exception {
        // ItemTouchHelper keeps its Callback in a private field, read here by reflection. The
        // helper is taken to be the list's first item decoration, since ItemTouchHelper attaches
        // itself to the RecyclerView as one.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        // Swaps one neighbour per step, and only upward: drag(5, 0) calls onMove five times (5→4,
        // 4→3, 3→2, 2→1, 1→0). When from ≤ to, no move happens at all.
        for (int at = from; at > to; at--) {
            callback.onMove(list, list.findViewHolderForAdapterPosition(at), list.findViewHolderForAdapterPosition(at - 1));
            await(() -> true);
        }
        // clearView ends the drag the way lifting a finger would, on the holder now at the target
        // position.
        callback.clearView(list, list.findViewHolderForAdapterPosition(to));
        await(() -> true);
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.item_count)).getText().toString();
    }

    /**
     * Clears the recorded dialogs first, so alert() reports only a dialog opened by this save and
     * returns null when there is none.
     */
    private void save() {
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.action_save_menu_settings).performClick();
        await(() -> true);
    }

    /**
     * Blocks on the first emission of the DAO's tile list on the io scheduler and writes each tile
     * as its category, adding " off" when the tile is inactive. The database handle is closed
     * after the read.
     */
    private List<String> stored() {
        AppDatabase db = AppDatabaseFactory.provideAppDatabase(app);
        List<String> rows = new ArrayList<>();
        for (MenuTile tile : db.menuItemDao().getAll().subscribeOn(Schedulers.io()).blockingFirst()) {
            rows.add(tile.getCategory() + (tile.isActive() ? "" : " off"));
        }
        db.close();
        return rows;
    }

    /**
     * Returns the question text of the last alert shown since save() reset the shadow, or null
     * when no alert appeared.
     */
    private String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.textViewQuestion)).getText().toString();
    }

    /**
     * Six tiles start out active. Unticking Airspy leaves five, which is inside the allowed range,
     * and dragging row 5 to the top makes PRESS_CALC first in the stored order.
     */
    @Test
    public void savesTheChosenTilesInTheDraggedOrder() throws Exception {
        open();
        assertEquals("6", count());
        toggle(R.string.airspy_title);
        assertEquals("5", count());
        drag(5, 0);
        save();

        // Saving finishes asynchronously, so the test waits for the success snackbar before
        // reading the database.
        await(() -> texts(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text)
                .contains(app.getString(R.string.update_successful)));
        assertEquals(List.of("PRESS_CALC", "NAVIGATION", "COCKPIT", "TRIPS", "BIKE_PASSPORT", "AIRSPY off",
                "DEALER off", "SETTINGS off"), stored());
    }

    /**
     * Checks both limits: three active tiles are refused, four are accepted, and seven are refused
     * again.
     */
    @Test
    public void saveNeedsFourToSixActiveTiles() {
        open();
        toggle(R.string.navigation);
        toggle(R.string.cockpit);
        toggle(R.string.trips_title);
        assertEquals("3", count());
        save();
        assertEquals(app.getString(R.string.edit_grid_menu_alert), alert());
        // The refused save left the database untouched, so NAVIGATION is still stored as active.
        assertEquals("NAVIGATION", stored().get(0));

        toggle(R.string.settings);
        save();
        assertEquals(null, alert());
        // Polls the database, because the accepted save is written asynchronously and no alert is
        // there to wait on.
        await(() -> stored().get(0).equals("NAVIGATION off"));

        toggle(R.string.navigation);
        toggle(R.string.cockpit);
        toggle(R.string.trips_title);
        assertEquals("7", count());
        save();
        assertEquals(app.getString(R.string.edit_grid_menu_alert), alert());
    }
}
