/*
 * Tests background trip recording by the trip report service. The service's location source is
 * rewired by reflection so that GPS fixes come from a subject the test feeds, and RxJava's
 * computation scheduler is replaced by a TestScheduler so the one-minute report runs only when the
 * test advances the clock. Fixes are turned into stored coordinates and into one report with
 * distance, ascent, descent and speed sums; after enableForeground a further fix updates the
 * ongoing notification, whose pause action pauses the trip and leaves the foreground. The await,
 * gps and fix helpers are public and static so other trip tests can use them.
 */
package de.miritra.sks.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;

import de.miritra.sks.core.AppDatabaseFactory;
import de.miritra.sks.location.DefaultLocationSource;
import de.miritra.sks.persistence.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Background trip tracking: GPS fixes handed in by the test through the app's location source become the
 * current trip's one-minute report and its coordinates; the ongoing notification and pausing from it.
 */
@RunWith(RobolectricTestRunner.class)
public class TripReportServiceTest {
    /**
     * Stands in for the computation scheduler; time on it moves only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        // Removes the scheduler handler so the test clock does not carry over into other tests.
        RxJavaPlugins.reset();
    }

    /**
     * Forwards to the shared await, so other trip tests can reach it through this class.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        de.miritra.sks.Screens.await(condition);
    }

    /** The GPS: the fused-location stream of the app's (single) location source is the test's; Play services keep no last fix. */
    public static PublishSubject<Location> gps(Object source) throws Exception {
        PublishSubject<Location> fixes = PublishSubject.create();
        // cachedLocations is private, so it is replaced by reflection with the test's subject.
        Field cached = DefaultLocationSource.class.getDeclaredField("cachedLocations");
        cached.setAccessible(true);
        cached.set(source, fixes);
        // Also replaced, so no stored last fix from the location client reaches the trip.
        Field client = DefaultLocationSource.class.getDeclaredField("rxLocationClient");
        client.setAccessible(true);
        client.set(source, new ReactiveLocationProvider(RuntimeEnvironment.getApplication()) {
            @Override
            public Observable<Location> getLastKnownLocation() {
                return Observable.empty();
            }
        });
        return fixes;
    }

    /**
     * Every fix has speed 5 m/s, so three fixes give a speed sum of 15 and the notification shows
     * 5 × 3.6 = 18 km/h.
     */
    public static Location fix(double latitude, double longitude, double altitude, float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setAccuracy(accuracy);
        // A constant speed keeps the report's speed sum and the notification's speed predictable.
        location.setSpeed(5f);
        return location;
    }

    @Test
    public void recordsTheRunningTripShowsTheNotificationAndPausesFromIt() throws Exception {
        // Must be set before the service is built, so the service's timers use the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Context context = RuntimeEnvironment.getApplication();
        TripReportService service = Robolectric.buildService(TripReportService.class).create().get();
        // The service's location tracker is the object whose fields gps() replaces.
        PublishSubject<Location> gps = gps(service.locationTracker);
        AppDatabase db = AppDatabaseFactory.provideAppDatabase(context);

        service.tripRepository.startOrResumeTrip().blockingAwait();
        // Fixes sent before the pipeline subscribes would be lost, since a PublishSubject does not
        // replay.
        await(gps::hasObservers);
        Thread.sleep(200); // the coordinate pipeline subscribes on an io thread
        // The id of the trip just started, under which coordinates and statistics are stored.
        UUID trip = service.tripRepository.observeCurrentTrip().blockingFirst().get().getId2();
        gps.onNext(fix(48.0, 9.0, 100, 5));
        gps.onNext(fix(48.00002, 9.0, 103, 5));   // 2.2 m on: no new coordinate
        gps.onNext(fix(48.0005, 9.0, 90, 30));    // inaccurate: dropped
        gps.onNext(fix(48.0002, 9.0, 101, 5));    // 22 m from the first: a new coordinate
        // The one-minute report is built only now, from the three accepted fixes.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);

        // Awaits both results, since the coordinates and the report are written independently.
        await(() -> db.tripPointDao().getCoordinatesForTrip(trip).blockingFirst().size() == 2
                && db.tripStatsDao().getStatistics(trip).blockingFirst().speedMeasurementsCount == 3);
        List<TripCoordinates> points = db.tripPointDao().getCoordinatesForTrip(trip).blockingFirst();
        assertEquals(48.0, points.get(0).getLatitude(), 1e-9);
        assertEquals(48.0002, points.get(1).getLatitude(), 1e-9);
        TripStatistics report = db.tripStatsDao().getStatistics(trip).blockingFirst();
        float[] meters = new float[1];
        Location.distanceBetween(48.0, 9.0, 48.0002, 9.0, meters);
        // Distance is compared with Android's own distance between the two stored coordinates,
        // within 1 cm.
        assertEquals(meters[0], report.distance, 0.01);
        // Ascent comes from the accepted fixes including the unstored second one: 100 to 103 is
        // +3, then 103 to 101 is -2; the dropped fix at 90 adds nothing.
        assertEquals(3.0, report.ascent, 1e-9);
        assertEquals(2.0, report.descent, 1e-9);
        // Three accepted fixes at 5 m/s each give 3 × 5 = 15.
        assertEquals(15.0, report.speedMeasurementsSum, 1e-9);

        // In the background: the ongoing notification with speed and distance, and its pause action.
        service.enableForeground();
        // A fix after switching to the foreground is sent so the notification shows the current
        // speed.
        gps.onNext(fix(48.0002, 9.0, 101, 5));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is 300; its title is awaited to start with the speed in km/h.
        await(() -> shadowOf(notifications).getNotification(300) != null
                && String.valueOf(shadowOf(notifications).getNotification(300).extras.get(Notification.EXTRA_TITLE)).startsWith("18 KM/H"));
        Notification ongoing = shadowOf(notifications).getNotification(300);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Pause", ongoing.actions[0].title.toString());

        // Sends the pause action's PendingIntent as a tap on the notification would.
        ongoing.actions[0].actionIntent.send();
        await(() -> service.tripRepository.getTripState().blockingFirst() == TripRepository.TripState.PAUSED);
        // Pausing also takes the service out of the foreground.
        await(() -> shadowOf(service).isForegroundStopped());
        // The database comes from the app's factory, so it is closed here explicitly.
        db.close();
    }
}
