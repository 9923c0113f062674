/*
 * Drives the cockpit screen by turning trip metrics, location, map markers, settings and Bluetooth
 * sensor streams into CockpitView calls. Each stream has an int id, and e() pairs that id with a
 * method that builds the stream and a view callback; the lifecycle hooks and the public actions
 * then pass these ids to v or w. Some streams read fields when they are subscribed (ADDRESS reads
 * destination, TRIP_ACTION reads tripAction and tripName), so the setters assign those fields
 * before passing the id. The two connection-state fields written by the CONNECTION_STATE callback
 * decide whether readings reach the view. The flag, destination and trip command survive
 * recreation through the saved Bundle.
 */
package de.miritra.sks.cockpit;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.miritra.sks.airspy.DeviceInfo;
import de.miritra.sks.airspyprofiles.AirspyProfile;
import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.bluetoothservice.ConnectionSnapshot;
import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus.PressureCode;
import de.miritra.sks.bluetoothservice.SensorReadings;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.location.LocationSource;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.map.LocationPresenter;
import de.miritra.sks.map.MapMarker;
import de.miritra.sks.map.MarkerCluster;
import de.miritra.sks.map.MarkerRepository;
import de.miritra.sks.map.MarkerType;
import de.miritra.sks.settings.SettingsStore;
import de.miritra.sks.settings.SettingsStore.LengthUnit;
import de.miritra.sks.settings.SettingsStore.PressureUnit;
import de.miritra.sks.settings.SettingsStore.TemperatureUnit;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.trip.TripCoordinates;
import de.miritra.sks.trip.TripRepository;

import com.polidea.rxandroidble2.RxBleConnection;

import app.push.prefs.PushRegistrar;
import app.sync.impl.SyncManager;
import app.util.OptionalValue;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Coordinates the cockpit map screen and its bluetooth-driven dashboard.
 **/
public class CockpitPresenter extends LocationPresenter<CockpitView>
{
    /**
     * Bundle keys written in h() and read back in e(); both sides must use the same key.
     */
    private static final String STATE_CURRENT_POSITION = "currentPosition";
    private static final String STATE_DESTINATION_COORDINATE = "destinationCoordinate";
    private static final String STATE_TRIP_UPDATE = "tripUpdate";
    private static final String STATE_TRIP_NAME = "tripName";

    // ids of the restartable streams
    private static final int SPEED = 1;
    /**
     * Each id must be unique, because e() pairs every number once with a stream factory and later
     * calls pass only the number.
     */
    private static final int TRIP_CONTROL = 2;
    private static final int DISTANCE = 3;
    private static final int AVERAGE_SPEED = 4;
    private static final int ELAPSED_TIME = 5;
    private static final int ALTITUDE = 6;
    private static final int LOCATION_PERMISSION = 7;
    private static final int CURRENT_LOCATION = 8;
    private static final int STATIONS = 9;
    private static final int STATE_SOURCE = 10;
    private static final int ADDRESS = 11;
    private static final int TRIP_DATA_SOURCE = 13;
    private static final int TRIP_ACTION = 14;
    private static final int FRONT_READINGS = 15;
    private static final int REAR_READINGS = 16;
    private static final int CONNECTION_STATE = 17;
    private static final int DEVICE_STATUS = 18;
    private static final int PRESSURE_ERRORS = 19;
    private static final int DESIRED_PRESSURES = 20;
    private static final int TRIP_ROUTE = 21;
    private static final int PROFILE_NAME = 22;
    private static final int AIRSPY_ADVERT = 23;
    private static final int PRESSURE_UNIT = 24;

    /**
     * Source of speed, distance, average speed, elapsed time, altitude and trip-control streams;
     * its length-based streams are rebuilt for each LengthUnit.
     */
    private final TripMetrics metrics;
    /**
     * Also passed to the superclass; its c() feeds LOCATION_PERMISSION and toggleConnection.
     */
    private final g.a.b.b.a sensorHub;
    /**
     * The same LocationSource handed to super, kept here for current location and reverse
     * geocoding.
     */
    private final LocationSource locationProvider2;
    private final MarkerRepository mapSource;
    private final AirspyProfileRepository profileSource;
    private final AirspyRepository bluetoothService;
    private final SettingsStore settings;
    private final SyncManager stateSource;
    private final PushRegistrar tripDataSource;
    private final TripRepository tripRepository;
    private final TripPoller tripPoller;
    /**
     * Resolved through get() only at the moment a navigation call is made.
     */
    private final dagger.Lazy<AppNavigator> mapControllerProvider;
    /**
     * Set by setDestination and read by subscribeAddress when ADDRESS subscribes; saved to and
     * restored from the Bundle.
     */
    private LatLng destination;
    /**
     * Decides whether CURRENT_LOCATION is passed along on attach and detach; true on a fresh
     * screen.
     */
    private boolean currentPosition;
    /**
     * Pending trip command and its name, read by subscribeTripActions when it subscribes; tripName
     * is non-null only for END.
     */
    private TripAction tripAction;
    private String tripName;

    /**
     * Holds the latest LocationPair from publishLocationUpdate. As a BehaviorProcessor it gives
     * that pair to each new subscriber, so STATIONS reloads markers for the last area without
     * waiting for a new update.
     */
    private final io.reactivex.processors.BehaviorProcessor<LocationPair> stateSubject = io.reactivex.processors.BehaviorProcessor.create();
    /**
     * Left and right connection states as last recorded by applyConnectionState. They stay
     * DISCONNECTED until the first snapshot, so no readings are shown before then.
     */
    private RxBleConnection.RxBleConnectionState connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    private RxBleConnection.RxBleConnectionState bluetoothState = RxBleConnection.RxBleConnectionState.DISCONNECTED;

    public CockpitPresenter(
            g.a.b.b.a sensorHub,
            LocationSource locationProvider,
            TripMetrics metrics,
            MarkerRepository mapSource,
            SettingsStore settings,
            SyncManager stateSource,
            PushRegistrar tripDataSource,
            TripRepository tripRepository,
            dagger.Lazy<AppNavigator> mapControllerProvider,
            TripPoller tripPoller,
            AirspyRepository bluetoothService,
            AirspyProfileRepository profileSource)
    {
        // The same hub and location source are shared with the superclass.
        super(sensorHub, locationProvider);
        this.metrics = metrics;
        this.sensorHub = sensorHub;
        this.locationProvider2 = locationProvider;
        this.mapSource = mapSource;
        this.settings = settings;
        this.stateSource = stateSource;
        this.tripDataSource = tripDataSource;
        this.tripRepository = tripRepository;
        this.mapControllerProvider = mapControllerProvider;
        this.tripPoller = tripPoller;
        this.bluetoothService = bluetoothService;
        this.profileSource = profileSource;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Starts the map location, trip telemetry, and bluetooth pressure streams when
     * the presenter attaches to the view.</p>
     */
    @Override
    protected void i(CockpitView view)
    {
        super.i(view);

        v(SPEED);
        v(DISTANCE);
        v(AVERAGE_SPEED);
        v(ELAPSED_TIME);
        v(ALTITUDE);
        v(STATIONS);
        v(CONNECTION_STATE);
        v(FRONT_READINGS);
        v(REAR_READINGS);
        v(DESIRED_PRESSURES);
        v(DEVICE_STATUS);
        // CURRENT_LOCATION is included only while currentPosition is set; g(),
        // enableCurrentPosition and disableCurrentPosition follow the same rule.
        if (currentPosition) v(CURRENT_LOCATION);
        v(TRIP_ROUTE);
        v(PROFILE_NAME);
        v(PRESSURE_UNIT);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Restores previously stored state, kicks off Bluetooth connectivity and
     * registers the streams of the screen.</p>
     */
    @Override
    protected void e(Bundle state)
    {
        super.e(state);
        // With no saved Bundle the flag defaults to true; with one, a missing key reads as false.
        currentPosition = state == null || state.getBoolean(STATE_CURRENT_POSITION);
        if (state != null)
        {
            // These fields are restored before any stream is registered, so ADDRESS and
            // TRIP_ACTION see the saved values.
            destination = state.getParcelable(STATE_DESTINATION_COORDINATE);
            tripAction = (TripAction) state.getSerializable(STATE_TRIP_UPDATE);
            tripName = state.getString(STATE_TRIP_NAME);
        }

        // These two calls run on every creation, including recreation from a saved Bundle.
        bluetoothService.connectFavorite();
        bluetoothService.disconnectRear();

        // Each line pairs an id with the method that builds its stream and the view callback for
        // each value. The TaggedValue callbacks pass the unit that produced a value together with
        // that value.
        q(PRESSURE_UNIT, this::observeProfileSettings, CockpitView::showProfile);
        R(SPEED, this::observeSpeed, (view, tagged) -> view.showSpeed(tagged.unit, tagged.value));
        R(TRIP_CONTROL, this::observeTripControl, CockpitView::showTripControl);
        R(DISTANCE, this::observeDistance, (view, tagged) -> view.showDistance(tagged.unit, tagged.value));
        R(AVERAGE_SPEED, this::observeAverageSpeed, (view, tagged) -> view.showAverageSpeed(tagged.unit, tagged.value));
        R(ELAPSED_TIME, this::observeElapsedTime, CockpitView::showElapsedTime);
        R(ALTITUDE, this::observeAltitude, (view, tagged) -> view.showAltitude(tagged.unit, tagged.value));
        // LOCATION_PERMISSION uses sensorHub.c directly; a false value leads to
        // showLocationRequired through onMapTrackingChanged.
        q(LOCATION_PERMISSION, sensorHub::c, this::onMapTrackingChanged);
        s(CURRENT_LOCATION, this::observeSpeedSettings, CockpitView::showLocation);
        R(STATIONS, this::observeStations, CockpitView::showStations);
        p(STATE_SOURCE, this::subscribeStateSource);
        p(ADDRESS, this::subscribeAddress);
        p(TRIP_DATA_SOURCE, this::subscribeTripSource);
        p(TRIP_ACTION, this::subscribeTripActions);
        // applyConnectionState records the two connection states that applyTripLocation and
        // applyTripUpdate check, so readings are shown only after a snapshot has arrived.
        s(CONNECTION_STATE, this::observeTripSnapshot, this::applyConnectionState);
        s(FRONT_READINGS, this::observeTripCoordinatesStream, this::applyTripLocation);
        s(REAR_READINGS, this::observeBluetoothStatus, this::applyTripUpdate);
        // Desired pressures arrive as OptionalValue; a missing side reaches the view as null.
        s(DESIRED_PRESSURES, this::observeStatistics, (view, readings) -> view.showStatistics(
                (Float) readings.getPrimaryReadings().orElse(null),
                (Float) readings.getSecondaryReadings().orElse(null),
                readings.getSettings().getPressureUnit()));
        // A level is passed only for a side whose connection is CONNECTED, otherwise null.
        s(DEVICE_STATUS, this::observeDeviceConnection, (v, c) -> v.showBluetoothStatus(c.temperatureUnit, c.connection.getLeftConnection() == RxBleConnection.RxBleConnectionState.CONNECTED ? c.connection.getLeftLevel() : null, c.connection.getRightConnection() == RxBleConnection.RxBleConnectionState.CONNECTED ? c.connection.getRightLevel() : null));
        // Each list holds up to five codes from one window. An error is shown only when both the
        // first and the last code differ from NO_ERROR, and the last code is the one shown.
        // Example: [NO_ERROR, X] shows nothing, while [X, NO_ERROR, Y] shows Y. Null or empty
        // lists are skipped.
        s(PRESSURE_ERRORS, this::observeBluetoothErrors, (v, l) -> { if(l != null && !l.isEmpty()){
            if(l.get(0) != PressureCode.NO_ERROR && l.get(l.size()-1) != PressureCode.NO_ERROR) v.showBluetoothError(l.get(l.size()-1));
        }});
        // Route errors go to the fourth argument, which only prints them.
        S(TRIP_ROUTE, this::observeTripCoordinates, CockpitView::showRoute, (view, error) -> error.printStackTrace());
        R(PROFILE_NAME, this::observeProfile, (view, profile) -> view.showProfileName(profile.getName()));
        // AIRSPY_ADVERT is not in the fresh-start list below; refreshMapView passes it to v.
        q(AIRSPY_ADVERT, this::observeTripSettings, this::setMapTrackingEnabled);

        // These ids are passed to v only on a fresh creation, not after recreation from a saved
        // Bundle.
        if (state == null)
        {
            v(TRIP_CONTROL);
            v(LOCATION_PERMISSION);
            v(STATE_SOURCE);
            v(TRIP_DATA_SOURCE);
            v(PRESSURE_ERRORS);
        }
    }

    /**
     * Stores both connection states for the reading callbacks and shows the combined indicator.
     * Each side's DISCONNECTED state is handled on its own: the left side clears the destination
     * and the right side shows connecting.
     */
    private void applyConnectionState(CockpitView v, PressureIndicatorState s)
    {
        connectionState = s.getLeftConnection();
        bluetoothState = s.getRightConnection();
        v.showBluetoothState(s.computeIndicator());
        if (s.getLeftConnection() == RxBleConnection.RxBleConnectionState.DISCONNECTED) v.clearDestination();
        if (s.getRightConnection() == RxBleConnection.RxBleConnectionState.DISCONNECTED) v.showConnecting();
    }

    /**
     * Rear readings reach showPendingTrip only while the recorded right connection is CONNECTED.
     * Readings that arrive earlier are dropped, not queued.
     */
    private void applyTripUpdate(CockpitView view, TripLocation p)
    {
        if (bluetoothState == RxBleConnection.RxBleConnectionState.CONNECTED)
        {
            view.showPendingTrip(p.unit, p.device.getTemperature(), p.device.getPressure(), p.device.getHumidity());
        }
    }

    /**
     * Front readings reach showCurrentTrip only while the recorded left connection is CONNECTED.
     */
    private void applyTripLocation(CockpitView view, TripLocation p)
    {
        if (connectionState == RxBleConnection.RxBleConnectionState.CONNECTED)
        {
            view.showCurrentTrip(p.unit, p.device.getTemperature(), p.device.getPressure(), p.device.getHumidity());
        }
    }

    /**
     * Called from handleTripAction after finishTrip succeeds, with the finished trip's id2.
     */
    private void onTripEnded(Trip trip)
    {
        A(view -> view.showTripId(trip.getId2()));
    }

    private void onMapTrackingChanged(CockpitView v, Boolean trackingEnabled)
    {
        if (!trackingEnabled) A(CockpitView::showLocationRequired);
    }

    /**
     * Picks a navigation target from the advert setting: openAirspyInfo when true, openAirspy
     * otherwise.
     */
    private void setMapTrackingEnabled(CockpitView v, Boolean enabled)
    {
        if (enabled) mapControllerProvider.get().openAirspyInfo();
        else mapControllerProvider.get().openAirspy();
    }

    private Observable<Boolean> observeTripSettings()
    {
        return settings.isAirspyAdvertEnabled().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Settings are read on the io scheduler and delivered on the main thread.
     */
    private Observable<PressureUnit> observeProfileSettings()
    {
        return settings.getPressureUnit().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private io.reactivex.Flowable<TripMetrics.TripControlState> observeTripControl()
    {
        return metrics.observeTripState().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * A new LengthUnit switches to a fresh metrics stream in that unit and drops the old one, so a
     * value is never tagged with a unit it was not computed in.
     */
    private io.reactivex.Flowable<TaggedValue<Float>> observeSpeed()
    {
        return settings.getLengthUnit().toFlowable(io.reactivex.BackpressureStrategy.LATEST).switchMap(this::wrapSpeed).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private io.reactivex.Flowable<TaggedValue<Double>> observeDistance()
    {
        return settings.getLengthUnit().toFlowable(io.reactivex.BackpressureStrategy.LATEST).switchMap(this::wrapDistance).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private io.reactivex.Flowable<Integer> observeElapsedTime()
    {
        return metrics.observeElapsedTime().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private io.reactivex.Flowable<TaggedValue<Double>> observeAverageSpeed()
    {
        return settings.getLengthUnit().toFlowable(io.reactivex.BackpressureStrategy.LATEST).switchMap(this::wrapAverageSpeed).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private io.reactivex.Flowable<TaggedValue<Double>> observeAltitude()
    {
        return settings.getLengthUnit().toFlowable(io.reactivex.BackpressureStrategy.LATEST).switchMap(this::wrapAltitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Emits locations from the location source on the main thread for CURRENT_LOCATION.
     */
    private Observable<Location> observeSpeedSettings()
    {
        return locationProvider2.observeLocation().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private org.reactivestreams.Publisher<TaggedValue<Double>> wrapAverageSpeed(LengthUnit unit)
    {
        return metrics.observeAverageSpeed(unit).map(it -> new TaggedValue<>(unit, it));
    }

    private org.reactivestreams.Publisher<TaggedValue<Double>> wrapAltitude(LengthUnit unit)
    {
        return metrics.observeAltitude(unit).map(it -> new TaggedValue<>(unit, it));
    }

    private org.reactivestreams.Publisher<TaggedValue<Double>> wrapDistance(LengthUnit unit)
    {
        return metrics.observeDistance(unit).map(it -> new TaggedValue<>(unit, it));
    }

    private org.reactivestreams.Publisher<TaggedValue<Float>> wrapSpeed(LengthUnit unit)
    {
        return metrics.observeSpeed(unit).map(it -> new TaggedValue<>(unit, it));
    }

    /**
     * Each new LocationPair switches to a new marker query and cancels the previous one.
     */
    private io.reactivex.Flowable<List<MapMarker>> observeStations()
    {
        return stateSubject.switchMap(this::resolveStations).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Example: a value of 8.0 yields an empty list, while 8.5 queries markers between start and
     * end.
     */
    private org.reactivestreams.Publisher<List<MapMarker>> resolveStations(LocationPair pair)
    {
        // stations are only loaded above a value of 8
        if (pair.distance > 8.0)
        {
            return mapSource.observeMarkers(pair.start, pair.end);
        }
        return io.reactivex.Flowable.just(Collections.emptyList());
    }

    /**
     * Pairs the current pressure unit with each front reading. combineLatest emits only after both
     * sources have emitted once, then on every change of either.
     */
    private Observable<TripLocation> observeTripCoordinatesStream()
    {
        return Observable.combineLatest(
                        settings.getPressureUnit(),
                        bluetoothService.observeFrontReadings(),
                        TripLocation::new
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Rear counterpart of observeTripCoordinatesStream, with the same emission rules.
     */
    private Observable<TripLocation> observeBluetoothStatus()
    {
        return Observable.combineLatest(
                        settings.getPressureUnit(),
                        bluetoothService.observeRearReadings(),
                        TripLocation::new
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Emits SensorReadings of both desired values and the unit once all three sources have
     * emitted, then on every change.
     */
    private Observable<SensorReadings> observeStatistics()
    {
        return Observable.combineLatest(
                        bluetoothService.observeFrontDesired(),
                        bluetoothService.observeRearDesired(),
                        settings.getPressureUnit(),
                        SensorReadings::new
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Pairs the temperature unit with each device snapshot for DEVICE_STATUS.
     */
    private Observable<ConnectionWithUnit> observeDeviceConnection()
    {
        return Observable.combineLatest(
                        settings.getTemperatureUnit(),
                        bluetoothService.observeDeviceSnapshot(),
                        ConnectionWithUnit::new
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Groups pressure codes into lists that close after five seconds or five codes, whichever
     * comes first. A window with no codes yields an empty list.
     */
    private Observable<List<PressureCode>> observeBluetoothErrors()
    {
        return bluetoothService.observePressureStatus()
                .buffer(5L, TimeUnit.SECONDS, 5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The argument order here must match CombineStateFunction.apply: front connection, rear
     * connection, front desired, rear desired, status. Nothing is emitted until all five sources
     * have emitted.
     */
    private Observable<PressureIndicatorState> observeTripSnapshot()
    {
        return Observable.combineLatest(
                        bluetoothService.observeFrontConnection(),
                        bluetoothService.observeRearConnection(),
                        bluetoothService.observeFrontDesired(),
                        bluetoothService.observeRearDesired(),
                        bluetoothService.observePressureStatus(),
                        CombineStateFunction.INSTANCE
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Each current-trip change is moved to the computation scheduler and switches to that trip's
     * local coordinates. The coordinates are converted to Points, and a newer coordinate list
     * cancels an unfinished conversion.
     */
    private io.reactivex.Flowable<List<Point>> observeTripCoordinates()
    {
        return tripRepository.observeCurrentTrip()
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .switchMap(this::resolveTripPoints)
                .switchMapSingle(pair -> io.reactivex.Flowable.fromIterable(pair)
                        .map(TripCoordinates::toPoint)
                        .toList()
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Each favourite-profile emission looks up that profile. flatMap keeps earlier lookups
     * running, so their results can interleave.
     */
    private io.reactivex.Flowable<AirspyProfile> observeProfile()
    {
        return bluetoothService.observeFavoriteProfile()
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                .flatMap(profileSource::getProfile)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Without a trip, an empty list is returned instead of a coordinate lookup.
     */
    private org.reactivestreams.Publisher<List<TripCoordinates>> resolveTripPoints(OptionalValue<Trip> trip)
    {
        return trip.isPresent() ? tripRepository.getLocalCoordinates(trip.get().getId2()) : io.reactivex.Flowable.just(Collections.<TripCoordinates>emptyList());
    }

    /**
     * Errors from ensureRegistered are turned into completion, so a failed registration produces
     * no error.
     */
    private io.reactivex.disposables.Disposable subscribeTripSource()
    {
        return tripDataSource.ensureRegistered().onErrorComplete().subscribe();
    }

    /**
     * Keeps the state stream subscribed; both its values and its errors are ignored.
     */
    private io.reactivex.disposables.Disposable subscribeStateSource()
    {
        return stateSource.observeCurrentState().subscribe(s -> {}, error -> {});
    }

    /**
     * Reverse-geocodes the destination held at subscription time; errors are only printed.
     */
    private io.reactivex.disposables.Disposable subscribeAddress()
    {
        return locationProvider2.reverseGeocode(destination).subscribe(this::onAddressResult, Throwable::printStackTrace);
    }

    /**
     * Reads tripAction when subscribed, so the trip methods set it before passing TRIP_ACTION to
     * v; failures are only printed.
     */
    private io.reactivex.disposables.Disposable subscribeTripActions()
    {
        return Single.just(tripAction).flatMapCompletable(this::handleTripAction).subscribe(() -> {}, Throwable::printStackTrace);
    }

    /**
     * START_CONTINUE falls into the default branch, which starts or resumes the trip. END uses
     * tripName and, on success, hands the finished trip to onTripEnded.
     */
    private io.reactivex.CompletableSource handleTripAction(TripAction action)
    {
        switch (action)
        {
            case PAUSE:
                return tripRepository.pauseTrip();
            case END:
                return tripRepository.finishTrip(tripName).doOnSuccess(this::onTripEnded).ignoreElement();
            case DISCARD:
                return tripRepository.discardCurrentTrip();
            default:
                return tripRepository.startOrResumeTrip();
        }
    }

    /**
     * Only the first line of the first result names the destination; an empty result passes
     * clearAddress to A instead.
     */
    private void onAddressResult(List<Address> adresses)
    {
        if (adresses.size() > 0) updateMapLocation(adresses.get(0).getAddressLine(0), destination);
        else A(CockpitView::clearAddress);
    }

    /**
     * Navigates to a route for the named coordinate; the local variable shadows the destination
     * field.
     */
    private void updateMapLocation(String name, LatLng coordinate)
    {
        SimpleLocation destination = new SimpleLocation(name, coordinate.getLatitude(), coordinate.getLongitude());
        mapControllerProvider.get().openRouteForLocation(destination);
    }

    void refreshMapView()
    {
        v(AIRSPY_ADVERT);
    }

    /**
     * Delegates to TripPoller.updateMode, which re-reads the bike bell setting.
     */
    void updateRecorder()
    {
        tripPoller.updateMode();
    }

    /**
     * The flag is set before the id is passed on, so later calls to i() and g() treat
     * CURRENT_LOCATION the same way.
     */
    void enableCurrentPosition()
    {
        currentPosition = true;
        v(CURRENT_LOCATION);
    }

    void disableCurrentPosition()
    {
        currentPosition = false;
        w(CURRENT_LOCATION);
    }

    void stopSensors()
    {
        sensorHub.b();
    }

    void doNothing()
    {
        // intentionally empty
    }

    /**
     * The third value becomes LocationPair.distance, which resolveStations compares with 8.0. Each
     * call replaces the pair that STATIONS sees.
     */
    void publishLocationUpdate(SimpleLocation start, SimpleLocation end, double accuracy)
    {
        stateSubject.onNext(new LocationPair(start, end, accuracy));
    }

    /**
     * MULTIPLE_MARKERS shows the members of the first marker when that marker is a MarkerCluster.
     * The other three types show the list when it holds more than one marker and otherwise open
     * the detail screen for id. Types without a case do nothing.
     */
    void onMarkerSelected(MarkerType type, UUID id, List<MapMarker> markers)
    {
        switch (type)
        {
            case MULTIPLE_MARKERS:
                if (markers != null && markers.size() > 0 && markers.get(0) instanceof MarkerCluster)
                {
                    MarkerCluster cluster = (MarkerCluster) markers.get(0);
                    A(view -> view.showMarkers(cluster.getMarkers()));
                }
                break;
            case BICYCLE_DEALER:
                if (markers != null && markers.size() > 1) A(view -> view.showMarkers(markers));
                else mapControllerProvider.get().openDealerDetail(id);
                break;
            case PUMP_STATION:
                if (markers != null && markers.size() > 1) A(view -> view.showMarkers(markers));
                else mapControllerProvider.get().openPumpStationDetail(id);
                break;
            case TUBE_DISPENSER:
                if (markers != null && markers.size() > 1) A(view -> view.showMarkers(markers));
                else mapControllerProvider.get().openTubeDispenserDetail(id);
                break;
        }
    }

    void openSettings()
    {
        mapControllerProvider.get().openMapMarkerSelection();
    }

    /**
     * A null or empty name only leads to showInvalidTrip, and no trip action is queued.
     */
    void endTrip(String name)
    {
        if (name == null || name.length() == 0)
        {
            A(CockpitView::showInvalidTrip);
        }
        else
        {
            tripAction = TripAction.END;
            tripName = name;
            v(TRIP_ACTION);
        }
    }

    /**
     * Actions other than END clear tripName, so an earlier name is neither saved nor reused.
     */
    void pauseTrip()
    {
        tripAction = TripAction.PAUSE;
        tripName = null;
        v(TRIP_ACTION);
    }

    void continueTrip()
    {
        tripAction = TripAction.START_CONTINUE;
        tripName = null;
        v(TRIP_ACTION);
    }

    void discardTrip()
    {
        tripAction = TripAction.DISCARD;
        tripName = null;
        v(TRIP_ACTION);
    }

    /**
     * blockingFirst waits on the calling thread for the first value of sensorHub.c. True opens the
     * route screen; false passes showLocationRequired to A.
     */
    void toggleConnection()
    {
        if ((Boolean) sensorHub.c().blockingFirst()) mapControllerProvider.get().openRoute();
        else A(CockpitView::showLocationRequired);
    }

    void showTrip(UUID trip)
    {
        mapControllerProvider.get().openTripDetail(trip);
    }

    void showRecentTrips()
    {
        mapControllerProvider.get().openOfflineMap();
    }

    LatLng getDestination()
    {
        return destination;
    }

    /**
     * The field must be assigned before ADDRESS is passed to v, because subscribeAddress reads it.
     */
    void setDestination(LatLng destination)
    {
        this.destination = destination;
        v(ADDRESS);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Stops the view-bound streams before detaching from the view.</p>
     */
    @Override
    protected void g()
    {
        super.g();
        // Only these eight ids go to w here. CONNECTION_STATE, FRONT_READINGS, REAR_READINGS,
        // DESIRED_PRESSURES, DEVICE_STATUS, PROFILE_NAME and PRESSURE_UNIT from i() are not
        // passed.
        w(SPEED);
        w(DISTANCE);
        w(AVERAGE_SPEED);
        w(ELAPSED_TIME);
        w(ALTITUDE);
        w(STATIONS);
        if (currentPosition) w(CURRENT_LOCATION);
        w(TRIP_ROUTE);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Releases the poller.</p>
     */
    @Override
    protected void f()
    {
        super.f();
        // After release, a later updateRecorder call creates a new poller through ensurePoller.
        tripPoller.releasePoller();
    }

    /**
     * {@inheritDoc}
     *
     * <p>Persists the position flag, destination and pending trip action so the screen can be recreated.</p>
     */
    @Override
    protected void h(Bundle state)
    {
        super.h(state);

        // A null destination or tripAction is stored as null and comes back as null in e().
        state.putBoolean(STATE_CURRENT_POSITION, currentPosition);
        state.putParcelable(STATE_DESTINATION_COORDINATE, destination);
        state.putSerializable(STATE_TRIP_UPDATE, tripAction);
        state.putString(STATE_TRIP_NAME, tripName);
    }

    /**
     * Enums are Serializable, so the pending action can go into the Bundle.
     */
    private enum TripAction
    {
        START_CONTINUE, PAUSE, END, DISCARD
    }

    /**
     * Start and end locations for observeMarkers, plus the value that resolveStations compares
     * with 8.0.
     */
    private static class LocationPair
    {
        final SimpleLocation start, end;
        final double distance;

        LocationPair(SimpleLocation start, SimpleLocation end, double distance)
        {
            this.start = start;
            this.end = end;
            this.distance = distance;
        }
    }

    /**
     * Carries a metric together with the LengthUnit it was converted into, so the view gets both
     * from one emission.
     */
    private static class TaggedValue<T>
    {
        final LengthUnit unit;
        final T value;

        TaggedValue(LengthUnit unit, T value)
        {
            this.unit = unit;
            this.value = value;
        }
    }

    /**
     * Holds one device reading together with the pressure unit that was current when combineLatest
     * paired them.
     */
    private static class TripLocation
    {
        private final PressureUnit unit;
        private final DeviceInfo device;

        public TripLocation(PressureUnit unit, DeviceInfo device)
        {
            this.unit = unit;
            this.device = device;
        }
    }

    /**
     * Holds a device connection snapshot together with the temperature unit passed to
     * showBluetoothStatus.
     */
    private static class ConnectionWithUnit
    {
        private final TemperatureUnit temperatureUnit;
        private final ConnectionSnapshot connection;

        public ConnectionWithUnit(TemperatureUnit temperatureUnit, ConnectionSnapshot connection)
        {
            this.temperatureUnit = temperatureUnit;
            this.connection = connection;
        }
    }
}
