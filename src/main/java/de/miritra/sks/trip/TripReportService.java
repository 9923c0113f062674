/*
 * Bound service that records the current trip from location samples. On creation it subscribes to
 * the repository's current-trip stream, and every update tears down the previous tracking, then
 * starts new tracking if a trip is present. Samples flow through one PublishSubject into two
 * pipelines: one turns one-minute windows into saved TripReports, the other uploads thinned
 * coordinates. A bound client turns foreground mode on and off through LocalBinder. That mode,
 * with a notification showing live speed and distance, runs only while it is requested and
 * tracking is active. pendingTrip holds the report of the window in progress so teardown can save
 * it.
 */
package de.miritra.sks.trip;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import dagger.android.DaggerService;

import de.miritra.sks.R;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.cockpit.TripMetrics;
import de.miritra.sks.location.LocationSample;
import de.miritra.sks.location.LocationSource;
import de.miritra.sks.settings.SettingsStore;
import de.miritra.sks.settings.SettingsStore.LengthUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.reactivestreams.Publisher;

import app.util.OptionalValue;

import timber.log.Timber;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TripReportService extends DaggerService {
    /**
     * Speed and distance paired with the unit they were computed in, so the notification labels
     * always match the numbers.
     */
    private static class TripStats {
        final float speed;
        final double distance;
        final LengthUnit unit;

        TripStats(float speed, double distance, LengthUnit unit) {
            this.speed = speed;
            this.distance = distance;
            this.unit = unit;
        }
    }

    /**
     * Lets an in-process client reach the service instance to call enableForeground and
     * disableForeground.
     */
    public class LocalBinder extends Binder {
        public TripReportService getService() {
            return TripReportService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Inject
    TripRepository tripRepository;

    @Inject
    LocationSource locationTracker;

    @Inject
    TripMetrics cockpitStats;

    @Inject
    SettingsStore unitSettings;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Disposable locationSubscription;
    private Disposable saveSubscription;
    private Disposable coordinatesSubscription;
    private Disposable requestSubscription;
    private Disposable notificationSubscription;
    /**
     * Remembered so that tracking started later still enters foreground mode.
     */
    private boolean foregroundRequested = false;
    /**
     * Latest accumulated report of the open window; replaced on every sample and cleared after
     * saving.
     */
    private TripReport pendingTrip;

    /**
     * Stops tracking of the current trip. The notification subscription is released through
     * stopForegroundTracking.
     * The report of the minute in progress is saved, as the window that would have closed it is
     * disposed.
     */
    private void disposeSubscriptions() {
        // Location is stopped first so no new samples reach the pipelines while they are torn
        // down.
        if (locationSubscription != null) {
            locationSubscription.dispose();
            locationSubscription = null;
        }

        if (saveSubscription != null) {
            saveSubscription.dispose();
            saveSubscription = null;
        }

        if (coordinatesSubscription != null) {
            coordinatesSubscription.dispose();
            coordinatesSubscription = null;
        }

        savePendingTrip();
        stopForegroundTracking();
    }

    /**
     * Builds the notification once. It also sets notificationManager, so updateNotification
     * depends on this call. On O and later it creates the channel with the same id the builder
     * uses; older versions get low priority on the builder instead.
     */
    private synchronized NotificationCompat.Builder getNotificationBuilder() {
        if (notificationBuilder == null) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "activity_background");

            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
            builder.setShowWhen(false);
            builder.setContentTitle(getString(R.string.sks));

            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 333, so
            // the pause action always targets a fresh broadcast.
            PendingIntent pauseIntent = PendingIntent.getBroadcast(this, 333,
                    new Intent(this, TripReportBroadcastReceiver.class),
                    PendingIntent.FLAG_CANCEL_CURRENT);

            builder.addAction(new NotificationCompat.Action.Builder(R.drawable.ic_pause,
                    getString(R.string.trip_break),
                    pauseIntent).build());

            // Tapping the notification opens the cockpit activity as a launcher entry in a new
            // task.
            Intent notificationIntent = new Intent(getApplicationContext(), CockpitActivity.class);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("activity_background", getString(R.string.sks), NotificationManager.IMPORTANCE_LOW);
                NotificationManager notMan = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
                notMan.createNotificationChannel(channel);
            } else {
                builder.setContentTitle(getString(R.string.sks));
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
            }

            notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
            notificationBuilder = builder;
        }

        return notificationBuilder;
    }

    private void setPendingTrip(TripReport trip) {
        pendingTrip = trip;
    }

    private void onTripUpdate(OptionalValue<Trip> trip) {
        // Tearing down first saves the old trip's open window and guarantees at most one set of
        // tracking subscriptions.
        disposeSubscriptions();
        if (trip.isPresent()) {
            startTracking(trip.get());
        }
    }

    private Publisher<TripStats> createStatsStream(LengthUnit unit) {
        // Emits only after both speed and distance have emitted, then on every change of either.
        return Flowable.combineLatest(
                cockpitStats.observeSpeed(unit),
                cockpitStats.observeDistance(unit),
                (speed, distance) -> new TripStats(speed, distance, unit));
    }

    private void updateNotification(TripStats stats) {
        final NotificationCompat.Builder builder = getNotificationBuilder();
        // The numbers 1 to 4 are minimum field widths, not argument positions: speed 23.6 and
        // distance 5.2 give "24", the speed label, a tab, "  5" and the distance label.
        builder.setContentTitle(String.format(Locale.US, "%1d %2s\t%3d %4s",
                Math.round(stats.speed),
                getString(stats.unit == LengthUnit.METRIC ? R.string.speed_kmh : R.string.speed_mih).toUpperCase(),
                Math.round(stats.distance),
                getString(stats.unit == LengthUnit.METRIC ? R.string.distance_label_km : R.string.distance_label_mi).toUpperCase()));

        // Same id as startForeground, so this replaces the foreground notification's content.
        notificationManager.notify(300, builder.build());
    }

    private ObservableSource<TripReport> persistTrip(Trip trip, Observable<LocationSample> coordinates) {
        // scan emits the fresh seed report first, then one accumulated report per sample, each
        // stored as pendingTrip. Empty reports are dropped and lastElement keeps only the report
        // present when the window closes, so each window yields at most one report and a window
        // without samples yields none.
        return coordinates.scan(new TripReport(trip), TripSampleAccumulator.INSTANCE)
                .doOnNext(this::setPendingTrip)
                .filter(r -> !r.isEmpty())
                .lastElement()
                .toObservable();
    }

    private void savePendingTrip() {
        // Only a non-empty report is saved, but the field is cleared either way so it can't be
        // saved twice.
        if (pendingTrip != null && !pendingTrip.isEmpty()) {
            tripRepository.saveTripReport(pendingTrip).subscribe();
        }

        pendingTrip = null;
    }

    private void uploadTrip(TripReport report) {
        tripRepository.saveTripReport(report).subscribe();
    }

    private void uploadCoordinates(TripCoordinates coordinates) {
        tripRepository.addCoordinate(coordinates).subscribe();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept for the service's whole life; each emission restarts tracking through onTripUpdate.
        requestSubscription = tripRepository.observeCurrentTrip()
                .subscribe(this::onTripUpdate);
    }

    @Override
    public void onDestroy() {
        if (notificationSubscription != null) {
            notificationSubscription.dispose();
        }

        if (requestSubscription != null) {
            requestSubscription.dispose();
        }

        disposeSubscriptions();

        // Removes the notification even if foreground tracking had already stopped.
        stopForeground(true);

        super.onDestroy();
    }

    private void stopForegroundTracking() {
        // The null check makes this idempotent; foreground mode is left only if it was entered.
        if (notificationSubscription != null) {
            notificationSubscription.dispose();
            notificationSubscription = null;

            stopForeground(true);
        }
    }

    private void startForegroundTracking() {
        // Only the first call enters the foreground; repeated calls leave the running stats stream
        // alone.
        if (notificationSubscription == null) {
            startForeground(300, getNotificationBuilder().build());

            // A unit change switches to a new stats stream in that unit; LATEST keeps only the
            // newest unit if the stream can't keep up.
            notificationSubscription = unitSettings.getLengthUnit()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .switchMap(this::createStatsStream)
                    .subscribe(this::updateNotification, Timber::e);
        }
    }

    public void enableForeground() {
        foregroundRequested = true;

        // saveSubscription is set only while a trip is tracked; otherwise startTracking honours
        // the request later.
        if (saveSubscription != null) {
            startForegroundTracking();
        }
    }

    public void disableForeground() {
        foregroundRequested = false;
        stopForegroundTracking();
    }

    private void startTracking(Trip trip) {
        if (foregroundRequested) {
            startForegroundTracking();
        }

        // Shared source for both pipelines, so each sample from the location stream is seen by
        // both.
        final PublishSubject<LocationSample> samples = PublishSubject.create();

        // Build a trip report per one-minute window of samples
        saveSubscription = samples.window(1, TimeUnit.MINUTES)
                .concatMap(o -> persistTrip(trip, o))
                .doOnComplete(this::savePendingTrip)
                .subscribe(this::uploadTrip, Timber::e);

        // Keep the last point until a sample is more than 5 units away from it
        coordinatesSubscription = samples.subscribeOn(Schedulers.io())
                .scan((previous, current) -> previous.distanceTo(current) > 5 ? current : previous)
                .distinctUntilChanged()
                .map(sample -> new TripCoordinates(trip, sample.latitude, sample.longitude))
                .subscribe(this::uploadCoordinates, Timber::e);

        // Subscribed last because a PublishSubject drops items with no subscribers; both pipelines
        // are already listening when samples start.
        locationSubscription = locationTracker.observeSpeedSamples()
                .subscribe(samples::onNext, Timber::e);
    }
}
