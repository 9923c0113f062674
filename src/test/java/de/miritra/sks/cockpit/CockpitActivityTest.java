/*
 * Robolectric tests that drive the cockpit through open, which starts CockpitActivity on a given
 * pager page and runs it up to the resumed state. Locations are pushed into the PublishSubject
 * from Screens.gps and checked on the Mapbox map. The trip control is worked by clicks and by
 * tripMenu's dialog, and awaitTripButton polls its label between steps. The recording test reads
 * the finished trip back from the app database and the trip list, the pump test fills the "sks"
 * database before opening, and the bell test wires Robolectric's media shadows so that played
 * bytes are counted.
 */
package de.miritra.sks.cockpit;

import static org.junit.Assert.assertEquals;
import static de.miritra.sks.trip.TripReportServiceTest.await;
import static de.miritra.sks.trip.TripReportServiceTest.fix;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.media.MediaFormat;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;

import java.io.FileReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

import de.miritra.sks.R;
import de.miritra.sks.Screens;
import de.miritra.sks.core.AppDatabaseFactory;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PublicBikePump;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.trip.TripDetailActivity;
import de.miritra.sks.trip.TripListActivity;

import io.reactivex.subjects.PublishSubject;

/** The cockpit as the rider opens it, recording a trip with its trip control, and the bike bell. */
@RunWith(RobolectricTestRunner.class)
public class CockpitActivityTest {

    /**
     * Each call builds a fresh activity, and setup() takes it through create, start and resume, so
     * its views exist when the method returns.
     */
    private CockpitActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CockpitActivity.class)
                .putExtras(CockpitActivity.createArguments(page));
        return Robolectric.buildActivity(CockpitActivity.class, intent).setup().get();
    }

    /**
     * The label changes asynchronously after a click. The loop polls until the text matches
     * exactly, and the await helper fails the test if it never does.
     */
    private static void awaitTripButton(CockpitActivity activity, String text) throws InterruptedException {
        TextView description = activity.findViewById(R.id.cockpit_trip_description);
        await(() -> text.equals(description.getText().toString()));
    }

    /** Clicks the trip control and picks an entry of the pause / finish / discard menu. */
    private static void tripMenu(CockpitActivity activity, int item) {
        activity.findViewById(R.id.cockpit_current_trip).performClick();
        // Idling first lets the menu dialog actually show, so that getLatestDialog returns this
        // menu and not an earlier dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tests use item 0 to pause, 1 to finish and 2 to discard.
        menu.getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none. The finish dialog's name field is found this way because no view id is used for it.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void opensOnTheAskedPageWithTheTripControl() throws Exception {
        CockpitActivity activity = open(1);
        ViewPager pager = activity.findViewById(R.id.cockpit_instruments);
        // The instrument pager has four pages, and page 1 is the one asked for in the arguments.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        awaitTripButton(activity, "Start trip");
    }

    @Test
    public void recordsATripPausesContinuesFinishesWithANameAndDiscards() throws Exception {
        // A rider with location granted: the cockpit's map shows the first fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A PublishSubject delivers only to current subscribers, so each onNext below waits for
        // hasObservers. Without that wait, a location sent before the cockpit subscribes would be
        // lost.
        PublishSubject<Location> gps = Screens.gps();
        CockpitActivity activity = open(0);
        MapboxMap map = Screens.awaitMap(activity, R.id.cockpit_map);
        await(gps::hasObservers);
        gps.onNext(fix(48.7758, 9.1829, 100, 5));
        Screens.awaitLocationShown(map, fix(48.7758, 9.1829, 100, 5));
        awaitTripButton(activity, "Start trip");
        activity.findViewById(R.id.cockpit_current_trip).performClick();
        awaitTripButton(activity, "Pause");
        // Starting a trip may subscribe anew, so the test waits again before sending trip
        // locations.
        await(gps::hasObservers);
        // The start repeats until the map draws it as the trip's point; the next fix redraws the trip as a line in its place.
        await(() -> {
            // The same start point is sent on every poll, because one emission could arrive before
            // recording listens. The loop ends once the map shows it as a circle.
            gps.onNext(fix(48.0, 9.0, 100, 5));
            return map.getStyle().getLayer("tripLayer") instanceof CircleLayer;
        });
        gps.onNext(fix(48.001, 9.0, 100, 5)); // 111 m
        await(() -> map.getStyle().getLayer("tripLayer") instanceof LineLayer);
        // Exactly one layer has the id "tripLayer", so the line takes the place of the circle
        // rather than being added beside it.
        assertEquals(1, map.getStyle().getLayers().stream().filter(layer -> "tripLayer".equals(layer.getId())).count());
        tripMenu(activity, 0);
        awaitTripButton(activity, "Continue");
        activity.findViewById(R.id.cockpit_current_trip).performClick();
        awaitTripButton(activity, "Pause");
        await(gps::hasObservers);
        // After continuing, the last point is sent again and then one step further, so the trip
        // holds two steps of about 111 m.
        gps.onNext(fix(48.001, 9.0, 100, 5));
        gps.onNext(fix(48.002, 9.0, 100, 5)); // 111 m more, in the same minute as the finish

        // Finishing opens the name dialog. Confirming it saves the trip and starts
        // TripDetailActivity with the trip's UUID as the "id" extra.
        tripMenu(activity, 1);
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(name.getWindow().getDecorView()).setText("Evening ride");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes it from the queue as it returns it.
        await(() -> (next[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(TripDetailActivity.class.getName(), next[0].getComponent().getClassName());
        UUID id = (UUID) next[0].getSerializableExtra("id");
        AppDatabase db = AppDatabaseFactory.provideAppDatabase(activity);
        Trip trip = db.tripSegmentDao().getTrip(id).blockingFirst();
        assertEquals("Evening ride", trip.getName());
        awaitTripButton(activity, "Start trip");

        // A third trip is started and discarded with item 2. The count below shows that it was not
        // kept.
        activity.findViewById(R.id.cockpit_current_trip).performClick();
        awaitTripButton(activity, "Pause");
        tripMenu(activity, 2);
        awaitTripButton(activity, "Start trip");
        assertEquals(1, db.tripSegmentDao().getAllTrips().blockingFirst().size());
        RecyclerView trips = Robolectric.buildActivity(TripListActivity.class).setup().get().findViewById(R.id.trip_list);
        await(() -> trips.getChildCount() == 1);
        // About 222 m in total (two 111 m steps) appears in the list as "0.2 km".
        assertTrue(((TextView) trips.getChildAt(0).findViewById(R.id.trip_info)).getText().toString().startsWith("0.2 km"));
        db.close();
    }

    /** Pump stations chosen in the filter: the map moved over the two seed pumps at zoom 13 shows their markers. */
    @Test
    public void movedOverTheSeedPumpsShowsTheirMarkers() throws Exception {
        // The marker filter is written before the activity opens, so the cockpit finds it at
        // start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("enabled_marker_types", 1).commit();
        // Reads the "publicBikePumps" array of the backend seed file as PublicBikePump objects.
        List<PublicBikePump> pumps = new Gson().fromJson(new Gson().fromJson(new FileReader("stubs/backend/seed.json"), JsonObject.class)
                .get("publicBikePumps"), new TypeToken<List<PublicBikePump>>() {}.getType());
        // Opens the same "sks" database the app uses, with main-thread queries allowed so the
        // insert runs inline. It is closed again before the cockpit opens.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "sks").createFromAsset("sks")
                .allowMainThreadQueries().build();
        db.pumpStationDao().insertAll(pumps);
        db.close();
        MapboxMap map = Screens.awaitMap(open(0), R.id.cockpit_map);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.7768, 9.1751), 13));
        // Markers load asynchronously after the camera moves.
        await(() -> map.getMarkers().size() == 2);
        Set<LatLng> shown = new HashSet<>();
        for (Marker marker : map.getMarkers()) shown.add(marker.getPosition());
        // Compared as sets, because the order of the markers is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(48.7784, 9.1800), new LatLng(48.7752, 9.1702))), shown);
    }

    @Test
    public void theBellPlaysItsSound() throws Exception {
        // The bell's raw file decodes (through Robolectric's extractor and codec) to 1600 bytes of PCM.
        DataSource.setFileDescriptorTransform((fd, offset) -> "bell");
        // Registers one mono audio/raw track at 8000 Hz under the name that every file descriptor
        // is mapped to just above.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("bell"), MediaFormat.createAudioFormat("audio/raw", 8000, 1), new byte[1600]);
        // The decoder copies each input buffer unchanged to its output, so the track's bytes reach
        // the player as they are.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(1600, 1600, (in, out) -> out.put(in)));
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));

        open(0).findViewById(R.id.cockpit_bell).performClick();
        // The test passes as soon as any bytes of the bell reach an AudioTrack.
        await(() -> played.get() > 0);
    }
}
