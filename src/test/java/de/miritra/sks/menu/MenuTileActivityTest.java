/*
 * Tests the home screen's tile grid, drawer, chat badge and update notice through real activities.
 * open builds a fresh MenuTileActivity after destroying the one before and waits until tile labels
 * appear. tiles, clickTile and addTiles walk the tile_menu table row by row and cell by cell.
 * Tests change the grid by editing stored MenuTile rows or chat messages in the database from
 * AppDatabaseFactory before calling open, so a newly built screen sees each change. Started
 * screens are read in order with nextStarted, and the tutorial started on open has to be taken off
 * the queue before the checks that follow it.
 */
package de.miritra.sks.menu;

import static de.miritra.sks.HomeUi.nextStarted;
import static de.miritra.sks.HomeUi.onIo;
import static de.miritra.sks.HomeUi.texts;
import static de.miritra.sks.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import de.miritra.sks.R;
import de.miritra.sks.airspyinfo.AirspyInfoActivity;
import de.miritra.sks.chat.ChatMessage;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.core.AppDatabaseFactory;
import de.miritra.sks.loginrequired.LoginRequiredActivity;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.settings.SettingsActivity;
import de.miritra.sks.tutorial.TutorialActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home tile grid (rows from the prepackaged database), its drawer, chat badge and update notice. */
@RunWith(RobolectricTestRunner.class)
public class MenuTileActivityTest {
    /**
     * The application context, used for strings, preferences and the database.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The controller of the current home screen; open replaces it and destroys the old one.
     */
    private ActivityController<MenuTileActivity> screen;

    /** Opens the home screen, closing the one opened before (one resumed screen takes the navigator's actions). */
    private MenuTileActivity open() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        screen = Robolectric.buildActivity(MenuTileActivity.class).setup();
        MenuTileActivity activity = screen.get();
        // The labels are awaited because the grid can still be empty right after setup.
        await(() -> !texts(activity.findViewById(R.id.tile_menu), R.id.tile_text).isEmpty());
        return activity;
    }

    private List<String> tiles(MenuTileActivity activity) {
        return texts(activity.findViewById(R.id.tile_menu), R.id.tile_text);
    }

    /**
     * Turns the resource ids into strings in the given order, for comparison with the labels read
     * from the grid.
     */
    private List<String> strings(int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(app.getString(id));
        }
        return out;
    }

    private void clickTile(MenuTileActivity activity, int text) {
        ViewGroup table = activity.findViewById(R.id.tile_menu);
        // The grid is a table of row groups. Each cell is searched for a label, and cells without
        // one are skipped.
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView label = row.getChildAt(c).findViewById(R.id.tile_text);
                if (label != null && label.getText().toString().equals(app.getString(text))) {
                    // The icon, not the label, takes the click.
                    row.getChildAt(c).findViewById(R.id.tile_icon).performClick();
                    await(() -> true);
                    return;
                }
            }
        }
        // Fails with the resolved label when no cell carries it.
        throw new AssertionError("no tile " + app.getString(text));
    }

    private int addTiles(MenuTileActivity activity) {
        List<View> found = new ArrayList<>();
        ViewGroup table = activity.findViewById(R.id.tile_menu);
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                // Cells without an add-tile icon return null and are not counted.
                View add = row.getChildAt(c).findViewById(R.id.tile_add_tile_icon);
                if (add != null) {
                    found.add(add);
                }
            }
        }
        return found.size();
    }

    @Test
    public void gridShowsTheActiveTilesInRankOrderAndOpensTheirScreens() {
        MenuTileActivity activity = open();

        // Six labels in the expected order; the next test changes this set through the stored
        // rows.
        assertEquals(strings(R.string.navigation, R.string.cockpit, R.string.trips_title, R.string.bike_passport,
                R.string.airspy_title, R.string.pressure_calculator_title), tiles(activity));
        // The first start after open is the tutorial; taking it here lets the next check see the
        // tile's own start.
        assertEquals(TutorialActivity.class.getName(), nextStarted());
        clickTile(activity, R.string.cockpit);
        assertEquals(CockpitActivity.class.getName(), nextStarted());
        clickTile(activity, R.string.airspy_title);
        assertEquals(AirspyInfoActivity.class.getName(), nextStarted());
        clickTile(activity, R.string.bike_passport);
        // No account is logged in during this test, so the passport tile leads to the
        // login-required screen.
        assertEquals(LoginRequiredActivity.class.getName(), nextStarted());

        activity.findViewById(R.id.menu_button).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The offscreen 480 by 800 bitmap gives draw a surface to paint into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        await(() -> {
            activity.getWindow().getDecorView().draw(canvas); // the drawer slides in as it is drawn
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        activity.findViewById(R.id.menu_settings).performClick();
        await(() -> true);
        assertEquals(SettingsActivity.class.getName(), nextStarted());
    }

    @Test
    public void fourOrFiveActiveTilesLeaveAddTilesThatOpenTheTileSettings() {
        AppDatabase db = AppDatabaseFactory.provideAppDatabase(app);
        // getAll is subscribed on the io scheduler and its first emission is taken, giving the
        // stored tiles in the order the DAO returns them.
        List<MenuTile> stored = db.menuItemDao().getAll().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
        // Setting the sixth row inactive leaves five active tiles and one add tile; five plus one
        // fills the six cells the first test shows.
        stored.get(5).setActive(false);
        onIo(() -> db.menuItemDao().updateAll(stored).blockingAwait());
        MenuTileActivity five = open();
        assertEquals(5, tiles(five).size());
        assertEquals(1, addTiles(five));

        // The fifth row is made inactive too: four active tiles and two add tiles, again six in
        // all.
        stored.get(4).setActive(false);
        onIo(() -> db.menuItemDao().updateAll(stored).blockingAwait());
        db.close();
        MenuTileActivity four = open();
        assertEquals(strings(R.string.navigation, R.string.cockpit, R.string.trips_title, R.string.bike_passport),
                tiles(four));
        assertEquals(2, addTiles(four));
        while (nextStarted() != null) {
            // the first-start tutorial
        }
        ((ViewGroup) four.findViewById(R.id.tile_menu)).findViewById(R.id.tile_add_tile_icon).performClick();
        // An always-true condition makes this await return on its first check; the started screen
        // is read right after.
        await(() -> true);
        assertEquals(MenuTileSettingsActivity.class.getName(), nextStarted());
    }

    @Test
    public void chatBadgeShowsWhileUnreadDealerMessagesAreStored() {
        MenuTileActivity none = open();
        // With no chat message stored, the badge is hidden.
        assertEquals(View.GONE, none.findViewById(R.id.menu_chat_badge).getVisibility());

        AppDatabase db = AppDatabaseFactory.provideAppDatabase(app);
        // One incoming message is stored, and a new screen is opened after it because the earlier
        // screen is not checked again.
        onIo(() -> db.chatMessageDao().insertAll(List.of(new ChatMessage(UUID.randomUUID(), "Your bike is ready",
                new Date(), "incoming", true, 0, UUID.randomUUID()))));
        db.close();
        MenuTileActivity unread = open();
        await(() -> unread.findViewById(R.id.menu_chat_badge).getVisibility() == View.VISIBLE);
        // Searching inside R.id.menu reaches the drawer's badge, which need not be the one the
        // activity-wide lookup returned first.
        View drawerBadge = unread.findViewById(R.id.menu).findViewById(R.id.menu_chat_badge);
        assertEquals(View.VISIBLE, drawerBadge.getVisibility());
    }

    @Test
    public void updateNoticeShowsUntilItIsAccepted() {
        open();
        // The notice is the latest dialog Robolectric recorded as shown during open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.update_description),
                ((TextView) dialog.findViewById(R.id.textViewQuestion)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
        // Accepting the notice stores 1 under version_code; the default of 0 keeps this from
        // passing when nothing was stored.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("version_code", 0));

        // Resetting clears the recorded dialog, so a null below means the second open showed none.
        ShadowAlertDialog.reset();
        open();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
