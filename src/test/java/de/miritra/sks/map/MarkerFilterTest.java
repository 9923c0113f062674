/*
 * Ties the marker-type selection screen to the map's marker query. Choosing pump stations and tube
 * dispensers on the screen stores the mask 1 | 4 under enabled_marker_types. A new selection
 * screen reads that mask back into its check boxes. MarkerRepositoryImpl reads the mask through
 * the same RxSharedPreferences and asks only the repositories of the selected types for markers
 * inside a bounding box. Saving a new set of types changes both the mask and the result.
 */
package de.miritra.sks.map;

import static de.miritra.sks.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import androidx.room.Room;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import de.miritra.sks.R;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PublicBikePump;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl;
import de.miritra.sks.tubedispenser.TubeDispenser;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chosen marker types are saved as a bit mask, and the mask picks which markers the map area query shows. */
@RunWith(RobolectricTestRunner.class)
public class MarkerFilterTest {
    @Test
    public void savedSelectionIsTheMaskAndTheMaskPicksTheMarkersInTheArea() {
        Activity screen = Robolectric.buildActivity(MapMarkerSelectionActivity.class).setup().get();
        click(screen, R.id.marker_type_pump_station);
        click(screen, R.id.marker_type_tube_dispenser);
        click(screen, R.id.show_location_items);
        // Waiting for isFinishing keeps the mask check from running before the screen has closed.
        de.miritra.sks.Screens.await(screen::isFinishing);
        Context context = RuntimeEnvironment.getApplication();
        RxSharedPreferences preferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
        // From the two picks, pump station is bit 1 and tube dispenser is bit 4, which gives 5.
        assertEquals(1 | 4, (int) preferences.getInteger("enabled_marker_types").get());

        Activity again = Robolectric.buildActivity(MapMarkerSelectionActivity.class).setup().get();
        // The first box is awaited because the boxes may be filled from the saved mask only after
        // setup; the other boxes are read after it.
        de.miritra.sks.Screens.await(() -> ((CheckBox) again.findViewById(R.id.marker_type_pump_station)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.marker_type_tube_dispenser)).isChecked());
        assertTrue(!((CheckBox) again.findViewById(R.id.marker_type_bicycle_dealer)).isChecked());

        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        db.pumpStationDao().insertAll(Arrays.asList(
                new PublicBikePump(UUID.randomUUID(), "Inside", "1", "A", "DE", 48.5, 9.5, "inside"),
                new PublicBikePump(UUID.randomUUID(), "Corner", "1", "A", "DE", 48.0, 9.0, "corner"),
                new PublicBikePump(UUID.randomUUID(), "North", "1", "A", "DE", 49.5, 9.5, "north")));
        db.tubeDispenserDao().insertAll(Arrays.asList(
                new TubeDispenser(UUID.randomUUID(), "s", "p", "c", "DE", 49.0, 10.0, "Tube corner", null, null),
                new TubeDispenser(UUID.randomUUID(), "s", "p", "c", "DE", 48.5, 10.5, "Tube east", null, null)));
        // The dealer supplier throws if it is called, so the test fails if markers of a type that
        // was not selected are ever requested.
        MarkerRepositoryImpl markers = new MarkerRepositoryImpl(preferences,
                () -> new PumpStationRepositoryImpl(db.pumpStationDao(), null),
                () -> { throw new AssertionError("dealers are not selected"); },
                () -> new TubeDispenserRepositoryImpl(db.tubeDispenserDao()));
        // The box runs from 48.0/9.0 to 49.0/10.0. Inside, at 48.5/9.5, lies within it. Corner, at
        // 48.0/9.0, and Tube corner, at 49.0/10.0, sit on its corners and are expected too, so the
        // edges count as inside. North, at latitude 49.5, and Tube east, at longitude 10.5, fall
        // outside.
        SimpleLocation southWest = new SimpleLocation(null, 48.0, 9.0), northEast = new SimpleLocation(null, 49.0, 10.0);
        assertEquals(new TreeSet<>(Arrays.asList("PUMP_STATION 48.0", "PUMP_STATION 48.5", "TUBE_DISPENSER 49.0")),
                shown(markers, southWest, northEast));

        // blockingAwait waits for the save to finish before the mask is read back.
        markers.saveMarkerTypes(EnumSet.of(MarkerType.TUBE_DISPENSER, MarkerType.CHARGING_STATION)).blockingAwait();
        // Tube dispenser 4 plus charging station 2 gives 6. Bit 1 is now clear, so both pumps drop
        // out and only Tube corner stays in the box.
        assertEquals(4 | 2, (int) preferences.getInteger("enabled_marker_types").get());
        assertEquals(new TreeSet<>(Arrays.asList("TUBE_DISPENSER 49.0")), shown(markers, southWest, northEast));
    }

    private static Set<String> shown(MarkerRepository markers, SimpleLocation southWest, SimpleLocation northEast) {
        Set<String> shown = new TreeSet<>();
        for (MapMarker marker : markers.observeMarkers(southWest, northEast).blockingFirst()) {
            // Type plus latitude tells the expected markers apart, and the TreeSet makes the
            // comparison independent of the order the markers arrive in.
            shown.add(marker.type() + " " + marker.getPosition().getLatitude());
        }
        return shown;
    }
}
