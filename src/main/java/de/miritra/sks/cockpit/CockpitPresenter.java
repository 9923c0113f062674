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

import e.e.a.f0;

import app.push.prefs.i_2;
import app.sync.impl.k_2;
import app.util.q_2;

import h.a.a0;
import h.a.t;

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
     * Bundle keys written in h() and read back in e(); renaming one loses that value when the
     * screen is recreated.
     */
    private static final String STATE_CURRENT_POSITION = "currentPosition";
    private static final String STATE_DESTINATION_COORDINATE = "destinationCoordinate";
    private static final String STATE_TRIP_UPDATE = "tripUpdate";
    private static final String STATE_TRIP_NAME = "tripName";

    // ids of the restartable streams
    private static final int SPEED = 1;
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

    private final TripMetrics metrics;
    private final g.a.b.b.a sensorHub;
    private final LocationSource locationProvider2;
    private final MarkerRepository mapSource;
    private final AirspyProfileRepository profileSource;
    private final AirspyRepository bluetoothService;
    private final SettingsStore settings;
    private final k_2 stateSource;
    private final i_2 tripDataSource;
    private final TripRepository tripRepository;
    private final TripPoller tripPoller;
    private final f.a<AppNavigator> mapControllerProvider;
    /**
     * Null until setDestination is called or a saved bundle restores it.
     */
    private LatLng destination;
    /**
     * Decides whether CURRENT_LOCATION is handled in i() and g(); true on a fresh start.
     */
    private boolean currentPosition;
    /**
     * Last requested trip action and the name used only by END; both survive recreation through
     * the bundle.
     */
    private TripAction tripAction;
    private String tripName;

    private final h.a.p0.a<LocationPair> stateSubject = h.a.p0.a.l0();
    /**
     * Left and right connection from the latest PressureIndicatorState. They decide which readings
     * reach the view and stay DISCONNECTED until the first state arrives.
     */
    private f0.a connectionState = f0.a.DISCONNECTED;
    private f0.a bluetoothState = f0.a.DISCONNECTED;

    public CockpitPresenter(
            g.a.b.b.a sensorHub,
            LocationSource locationProvider,
            TripMetrics metrics,
            MarkerRepository mapSource,
            SettingsStore settings,
            k_2 stateSource,
            i_2 tripDataSource,
            TripRepository tripRepository,
            f.a<AppNavigator> mapControllerProvider,
            TripPoller tripPoller,
            AirspyRepository bluetoothService,
            AirspyProfileRepository profileSource)
    {
        // The same sensorHub and locationProvider go to the superclass and are also kept here for
        // the streams below.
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
        // CURRENT_LOCATION follows the currentPosition flag, matching the check in g() and in the
        // enable and disable methods.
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
        // Without saved state the current position is on; a bundle lacking the key reads as false.
        currentPosition = state == null || state.getBoolean(STATE_CURRENT_POSITION);
        if (state != null)
        {
            destination = state.getParcelable(STATE_DESTINATION_COORDINATE);
            tripAction = (TripAction) state.getSerializable(STATE_TRIP_UPDATE);
            tripName = state.getString(STATE_TRIP_NAME);
        }

        // Runs on every creation, including recreation from saved state.
        bluetoothService.connectFavorite();
        bluetoothService.disconnectRear();

        q(PRESSURE_UNIT, this::observeProfileSettings, CockpitView::showProfile);
        R(SPEED, this::observeSpeed, (view, tagged) -> view.showSpeed(tagged.unit, tagged.value));
        R(TRIP_CONTROL, this::observeTripControl, CockpitView::showTripControl);
        R(DISTANCE, this::observeDistance, (view, tagged) -> view.showDistance(tagged.unit, tagged.value));
        R(AVERAGE_SPEED, this::observeAverageSpeed, (view, tagged) -> view.showAverageSpeed(tagged.unit, tagged.value));
        R(ELAPSED_TIME, this::observeElapsedTime, CockpitView::showElapsedTime);
        R(ALTITUDE, this::observeAltitude, (view, tagged) -> view.showAltitude(tagged.unit, tagged.value));
        q(LOCATION_PERMISSION, sensorHub::c, this::onMapTrackingChanged);
        s(CURRENT_LOCATION, this::observeSpeedSettings, CockpitView::showLocation);
        R(STATIONS, this::observeStations, CockpitView::showStations);
        p(STATE_SOURCE, this::subscribeStateSource);
        p(ADDRESS, this::subscribeAddress);
        p(TRIP_DATA_SOURCE, this::subscribeTripSource);
        p(TRIP_ACTION, this::subscribeTripActions);
        s(CONNECTION_STATE, this::observeTripSnapshot, this::applyConnectionState);
        s(FRONT_READINGS, this::observeTripCoordinatesStream, this::applyTripLocation);
        s(REAR_READINGS, this::observeBluetoothStatus, this::applyTripUpdate);
        s(DESIRED_PRESSURES, this::observeStatistics, (view, readings) -> view.showStatistics(
                (Float) readings.getFrontDesired().e(null),
                (Float) readings.getRearDesired().e(null),
                readings.getPressureUnit()));
        // A side's level is passed only while that side is CONNECTED; otherwise the view gets null
        // for it.
        s(DEVICE_STATUS, this::observeDeviceConnection, (v, c) -> v.showBluetoothStatus(c.temperatureUnit, c.connection.getLeftConnection() == f0.a.CONNECTED ? c.connection.getLeftLevel() : null, c.connection.getRightConnection() == f0.a.CONNECTED ? c.connection.getRightLevel() : null));
        // Shows only the last code, and only when the first and last entries are both errors: [X,
        // NO_ERROR, Y] shows Y, [NO_ERROR, Y] shows nothing. A null or empty list is ignored.
        s(PRESSURE_ERRORS, this::observeBluetoothErrors, (v, l) -> { if(l != null && !l.isEmpty()){
            if(l.get(0) != PressureCode.NO_ERROR && l.get(l.size()-1) != PressureCode.NO_ERROR) v.showBluetoothError(l.get(l.size()-1));
        }});
        // Route errors are printed, not passed to the view.
        S(TRIP_ROUTE, this::observeTripCoordinates, CockpitView::showRoute, (view, error) -> error.printStackTrace());
        R(PROFILE_NAME, this::observeProfile, (view, profile) -> view.showProfileName(profile.getName()));
        q(AIRSPY_ADVERT, this::observeTripSettings, this::setMapTrackingEnabled);

        // These five ids are passed to v only without saved state; after recreation they are not
        // passed again here.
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
     * Stores both connection states before touching the view, so the two apply methods below see
     * the latest values. A DISCONNECTED left side clears the destination; a DISCONNECTED right
     * side shows connecting.
     */
    private void applyConnectionState(CockpitView v, PressureIndicatorState s)
    {
        connectionState = s.getLeftConnection();
        bluetoothState = s.getRightConnection();
        v.showBluetoothState(s.computeIndicator());
        if (s.getLeftConnection() == f0.a.DISCONNECTED) v.clearDestination();
        if (s.getRightConnection() == f0.a.DISCONNECTED) v.showConnecting();
    }

    /**
     * Readings reach the view only while the right connection is CONNECTED; earlier readings are
     * dropped, not queued.
     */
    private void applyTripUpdate(CockpitView view, TripLocation p)
    {
        if (bluetoothState == f0.a.CONNECTED)
        {
            view.showPendingTrip(p.unit, p.device.getTemperature(), p.device.getPressure(), p.device.getHumidity());
        }
    }

    /**
     * Readings reach the view only while the left connection is CONNECTED; earlier readings are
     * dropped, not queued.
     */
    private void applyTripLocation(CockpitView view, TripLocation p)
    {
        if (connectionState == f0.a.CONNECTED)
        {
            view.showCurrentTrip(p.unit, p.device.getTemperature(), p.device.getPressure(), p.device.getHumidity());
        }
    }

    private void onTripEnded(Trip trip)
    {
        A(view -> view.showTripId(trip.getId2()));
    }

    /**
     * Only false reaches the view; true does nothing here.
     */
    private void onMapTrackingChanged(CockpitView v, Boolean trackingEnabled)
    {
        if (!trackingEnabled) A(CockpitView::showLocationRequired);
    }

    /**
     * true calls openAirspyInfo, false calls openAirspy.
     */
    private void setMapTrackingEnabled(CockpitView v, Boolean enabled)
    {
        if (enabled) mapControllerProvider.get().openAirspyInfo();
        else mapControllerProvider.get().openAirspy();
    }

    private t<Boolean> observeTripSettings()
    {
        return settings.isAirspyAdvertEnabled().G0(h.a.g0.b.a.a());
    }

    private t<PressureUnit> observeProfileSettings()
    {
        return settings.getPressureUnit().G0(h.a.g0.b.a.a()).g1(h.a.q0.a.c());
    }

    private h.a.i_2<TripMetrics.TripControlState> observeTripControl()
    {
        return metrics.observeTripState().L(h.a.g0.b.a.a());
    }

    private h.a.i_2<TaggedValue<Float>> observeSpeed()
    {
        return settings.getLengthUnit().s1(h.a.a.LATEST).c0(this::wrapSpeed).L(h.a.g0.b.a.a());
    }

    private h.a.i_2<TaggedValue<Double>> observeDistance()
    {
        return settings.getLengthUnit().s1(h.a.a.LATEST).c0(this::wrapDistance).L(h.a.g0.b.a.a());
    }

    private h.a.i_2<Integer> observeElapsedTime()
    {
        return metrics.observeElapsedTime().L(h.a.g0.b.a.a());
    }

    private h.a.i_2<TaggedValue<Double>> observeAverageSpeed()
    {
        return settings.getLengthUnit().s1(h.a.a.LATEST).c0(this::wrapAverageSpeed).L(h.a.g0.b.a.a());
    }

    private h.a.i_2<TaggedValue<Double>> observeAltitude()
    {
        return settings.getLengthUnit().s1(h.a.a.LATEST).c0(this::wrapAltitude).L(h.a.g0.b.a.a());
    }

    private t<Location> observeSpeedSettings()
    {
        return locationProvider2.observeLocation().G0(h.a.g0.b.a.a());
    }

    private o.a.a<TaggedValue<Double>> wrapAverageSpeed(LengthUnit unit)
    {
        return metrics.observeAverageSpeed(unit).J(it -> new TaggedValue<>(unit, it));
    }

    private o.a.a<TaggedValue<Double>> wrapAltitude(LengthUnit unit)
    {
        return metrics.observeAltitude(unit).J(it -> new TaggedValue<>(unit, it));
    }

    private o.a.a<TaggedValue<Double>> wrapDistance(LengthUnit unit)
    {
        return metrics.observeDistance(unit).J(it -> new TaggedValue<>(unit, it));
    }

    private o.a.a<TaggedValue<Float>> wrapSpeed(LengthUnit unit)
    {
        return metrics.observeSpeed(unit).J(it -> new TaggedValue<>(unit, it));
    }

    private h.a.i_2<List<MapMarker>> observeStations()
    {
        return stateSubject.c0(this::resolveStations).L(h.a.g0.b.a.a());
    }

    /**
     * pair.distance holds the third value passed to publishLocationUpdate.
     */
    private o.a.a<List<MapMarker>> resolveStations(LocationPair pair)
    {
        // stations are only loaded above a value of 8
        if (pair.distance > 8.0)
        {
            return mapSource.observeStations(pair.start, pair.end);
        }
        // A value of 8.0 or less yields an empty list instead of a lookup.
        return h.a.i_2.I(Collections.emptyList());
    }

    /**
     * Each TripLocation holds the pressure unit together with one set of front readings.
     */
    private t<TripLocation> observeTripCoordinatesStream()
    {
        return t.s(
                        settings.getPressureUnit(),
                        bluetoothService.observeFrontReadings(),
                        TripLocation::new
                )
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    private t<TripLocation> observeBluetoothStatus()
    {
        return t.s(
                        settings.getPressureUnit(),
                        bluetoothService.observeRearReadings(),
                        TripLocation::new
                )
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    private t<SensorReadings> observeStatistics()
    {
        return t.r(
                        bluetoothService.observeFrontDesired(),
                        bluetoothService.observeRearDesired(),
                        settings.getPressureUnit(),
                        SensorReadings::new
                )
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    private t<ConnectionWithUnit> observeDeviceConnection()
    {
        return t.s(
                        settings.getTemperatureUnit(),
                        bluetoothService.observeConnectionSnapshot(),
                        ConnectionWithUnit::new
                )
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    /**
     * The view inspects only the first and last entries of each list.
     */
    private t<List<PressureCode>> observeBluetoothErrors()
    {
        return bluetoothService.observePressureStatus()
                .j(5L, TimeUnit.SECONDS, 5)
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    /**
     * Stream order here must match the parameter order of CombineStateFunction, which casts each
     * argument by position.
     */
    private t<PressureIndicatorState> observeTripSnapshot()
    {
        return t.p(
                        bluetoothService.observeFrontConnection(),
                        bluetoothService.observeRearConnection(),
                        bluetoothService.observeFrontDesired(),
                        bluetoothService.observeRearDesired(),
                        bluetoothService.observePressureStatus(),
                        CombineStateFunction.INSTANCE
                )
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    /**
     * Each current-trip emission resolves to that trip's stored coordinates, converted to map
     * Points.
     */
    private h.a.i_2<List<Point>> observeTripCoordinates()
    {
        return tripRepository.observeCurrentTrip()
                .L(h.a.q0.a.a())
                .c0(this::resolveTripPoints)
                .f0(pair -> h.a.i_2.E(pair)
                        .J(TripCoordinates::toPoint)
                        .h0()
                )
                .L(h.a.g0.b.a.a())
                .a0(h.a.q0.a.c());
    }

    private h.a.i_2<AirspyProfile> observeProfile()
    {
        return bluetoothService.observeFavoriteProfile()
                .s1(h.a.a.LATEST)
                .z(profileSource::getProfile)
                .L(h.a.g0.b.a.a())
                .a0(h.a.q0.a.c());
    }

    /**
     * Without a trip, i_2.v() is returned instead of a coordinate lookup.
     */
    private o.a.a<List<TripCoordinates>> resolveTripPoints(q_2<Trip> trip)
    {
        return trip.c() ? tripRepository.getLocalCoordinates(trip.b().getId2()) : h.a.i_2.v();
    }

    private h.a.h0.c_2 subscribeTripSource()
    {
        return tripDataSource.a().w().A();
    }

    private h.a.h0.c_2 subscribeStateSource()
    {
        // Values and errors from stateSource are both ignored here.
        return stateSource.d().d1(s -> {}, error -> {});
    }

    private h.a.h0.c_2 subscribeAddress()
    {
        // Reads destination at subscribe time; setDestination stores the value before passing
        // ADDRESS to v.
        return locationProvider2.reverseGeocode(destination).V(this::onAddressResult);
    }

    private h.a.h0.c_2 subscribeTripActions()
    {
        return a0.x(tripAction).t(this::handleTripAction).A();
    }

    /**
     * START_CONTINUE falls to the default branch. Only END uses tripName, and it reports the
     * finished trip's id to the view.
     */
    private h.a.f_2 handleTripAction(TripAction action)
    {
        switch (action)
        {
            case PAUSE:
                return tripRepository.pauseTrip();
            case END:
                return tripRepository.finishTrip(tripName).o(this::onTripEnded).w();
            case DISCARD:
                return tripRepository.discardCurrentTrip();
            default:
                return tripRepository.startOrResumeTrip();
        }
    }

    /**
     * Only the first address line of the first result is used, and the coordinates come from the
     * destination field at callback time. An empty result clears the address.
     */
    private void onAddressResult(List<Address> adresses)
    {
        if (adresses.size() > 0) updateMapLocation(adresses.get(0).getAddressLine(0), destination);
        else A(CockpitView::clearAddress);
    }

    private void updateMapLocation(String name, LatLng coordinate)
    {
        SimpleLocation destination = new SimpleLocation(name, coordinate.getLatitude(), coordinate.getLongitude());
        mapControllerProvider.get().openRouteForLocation(destination);
    }

    void refreshMapView()
    {
        v(AIRSPY_ADVERT);
    }

    void updateRecorder()
    {
        tripPoller.updateMode();
    }

    /**
     * Keeps the flag in step so later attach and detach handle CURRENT_LOCATION the same way.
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
     * The third argument becomes LocationPair.distance, the value resolveStations compares with
     * 8.0.
     */
    void publishLocationUpdate(SimpleLocation start, SimpleLocation end, double accuracy)
    {
        stateSubject.d(new LocationPair(start, end, accuracy));
    }

    /**
     * For the single-place types, more than one marker shows the list; otherwise the detail for id
     * opens, also when markers is null. MULTIPLE_MARKERS acts only when the first marker is a
     * MarkerCluster. Other types do nothing.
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
     * Rejects null or empty names; a name of only spaces passes.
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

    void pauseTrip()
    {
        // Clearing tripName keeps an earlier END name out of the saved state.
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

    void toggleConnection()
    {
        if ((Boolean) sensorHub.c().i()) mapControllerProvider.get().openRoute();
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
        // Matches only the map and trip ids from i(); the bluetooth ids passed to v there are not
        // passed to w here.
        super.g();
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
        // Clearing the poller lets the next updateMode build a new one.
        super.f();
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

        // tripAction and tripName may be null here.
        state.putBoolean(STATE_CURRENT_POSITION, currentPosition);
        state.putParcelable(STATE_DESTINATION_COORDINATE, destination);
        state.putSerializable(STATE_TRIP_UPDATE, tripAction);
        state.putString(STATE_TRIP_NAME, tripName);
    }

    private enum TripAction
    {
        START_CONTINUE, PAUSE, END, DISCARD
    }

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
     * Carries the unit a value was converted with, so the view always gets number and unit as a
     * pair.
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
     * Pairs the pressure unit with one device reading so the view receives both together.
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
     * Temperature unit together with a connection snapshot; the view gets per-side levels from it.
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
