/*
 * Drives route planning: origin, destination and the waypoint list live in BehaviorSubjects, their
 * latest values feed a directions request, and each subject is replayed to a RouteView on the
 * Android main thread. Each integer ID below is passed to s, U or p in e together with a source
 * and a view callback, and other methods later pass the same ID to v or o. Map taps arrive as
 * LatLng points, are reverse-geocoded, and become either a waypoint or the destination. The
 * subject fields stay null until e assigns them, so e must run before any other method here.
 */
package de.miritra.sks.navigation;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.location.LocationSource;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.map.LocationPresenter;

import androidx.core.location.LocationManagerCompat;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter which handles the route preparation phase of navigation. This includes:
 * <ul>
 * <li>checking location availability</li>
 * <li>getting routes</li>
 * <li>choosing waypoints</li>
 * </ul>
 */
public class RoutePresenter extends LocationPresenter<RouteView> {
    /**
     * IDs given as the first argument to s, U or p in e and later to v or o by the methods below.
     */
    private static final int ORIGIN_PUSH = 1;
    private static final int DESTINATION_PUSH = 2;
    private static final int ROUTE_LOAD = 3;
    private static final int LOADING_UPDATE = 4;
    private static final int LOCATION_UPDATE_PUSH = 5;
    private static final int WAYPOINTS_PUSH = 6;
    private static final int INTERMEDIATE_POINT_PROCESS = 7;
    private static final int PENDING_POINT_PROCESS = 8;

    private final LocationRepository directionsFetcher;

    /**
     * Feeds setRouteLoading; fetchRoute sets it to false after both success and failure, and h
     * saves its value.
     */
    private BehaviorSubject<Boolean> routeLoadingSubject;
    private BehaviorSubject<SimpleLocation> originSubject;
    private BehaviorSubject<SimpleLocation> destinationSubject;
    /**
     * One mutable list is edited in place and then re-emitted with onNext, so observers receive
     * the same instance each time.
     */
    private BehaviorSubject<List<Waypoint>> waypointsSubject;
    /**
     * Set by editWaypoint; updateWaypoint replaces the list entry whose id matches it.
     */
    private UUID waypointId;
    private DirectionsRoute route;
    /**
     * Set when prepareRoute finds no origin and o(LOCATION_UPDATE_PUSH) returns false; the first
     * location update then runs prepareRoute again and clears it.
     */
    private boolean awaitingLocation = false;
    /**
     * Tapped point waiting for reverse geocoding before it becomes a waypoint; saved in h so the
     * geocoding callback can still read it after a restore.
     */
    private LatLng intermediatePoint;
    /**
     * Tapped point waiting for reverse geocoding before it becomes the destination; saved in h
     * like intermediatePoint.
     */
    private LatLng pendingPoint;
    /**
     * The same LocationSource that is passed to super, kept here for the location stream and for
     * reverse geocoding.
     */
    private final LocationSource locationSource2;
    private final g.a.b.b.a settings;
    private final AppNavigator navigator;
    private LocationManager locationManager;

    public RoutePresenter(final g.a.b.b.a settings, final LocationSource locationSource,
                          LocationRepository directionsFetcher, AppNavigator navigator, LocationManager locationManager) {
        super(settings, locationSource);
        this.directionsFetcher = directionsFetcher;
        this.locationSource2 = locationSource;
        this.settings = settings;
        this.navigator = navigator;
        this.locationManager = locationManager;
    }

    private Observable observeRouteLoading() {
        // observeOn moves delivery to the main thread, so setRouteLoading, which e pairs with this
        // source, runs on the UI thread.
        return routeLoadingSubject.observeOn(AndroidSchedulers.mainThread());
    }

    private Disposable observeLocationUpdates() {
        // No observeOn here, so onLocationUpdate runs on whatever thread observeLastLocation emits
        // on.
        return locationSource2.observeLastLocation().subscribe(this::onLocationUpdate);
    }

    private Observable observeWaypoints() {
        return waypointsSubject.observeOn(AndroidSchedulers.mainThread());
    }

    private Disposable geocodeIntermediatePoint() {
        // Reads intermediatePoint when called, so setIntermediatePoint must store the point first.
        return locationSource2.reverseGeocode(intermediatePoint)
                .subscribe(this::onIntermediateGeocoded);
    }

    private Disposable geocodePendingPoint() {
        return locationSource2.reverseGeocode(pendingPoint)
                .subscribe(this::onPendingGeocoded);
    }

    private Observable observeDestination() {
        return destinationSubject.observeOn(AndroidSchedulers.mainThread());
    }

    private Single fetchRoute() {
        // Snapshots the current origin, destination and waypoints into a RouteRequest, resolves it
        // through requestRoute, clears the loading flag on both success and error, then switches
        // to the main thread for the callbacks that e pairs with ROUTE_LOAD. prepareRoute passes
        // ROUTE_LOAD to v only after both origin and destination hold values.
        return Single.just(new RouteRequest(originSubject.getValue(), destinationSubject.getValue(), waypointsSubject.getValue()))
                .flatMap(this::requestRoute)
                .doOnSuccess(this::onRouteFinished)
                .doOnError(this::onRouteFailed)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void addWaypoint(SimpleLocation wayPoint) {
        List<Waypoint> waypoints = waypointsSubject.getValue();
        // At 23 entries a new point is silently dropped.
        if (waypoints.size() >= 23) {
            return;
        }

        Waypoint newWaypoint = new Waypoint(wayPoint.c(), wayPoint.a(), wayPoint.b());
        // A placeholder from addEmptyWaypoint (a() or b() exactly 0.0) is filled in place before
        // anything is appended; for example, [A, placeholder] plus point P becomes [A, P], while
        // [A, B] plus P becomes [A, B, P].
        if (!waypoints.isEmpty()) {
            for (int i = 0; i < waypoints.size(); i++) {
                if (waypoints.get(i).a() == 0.0 || waypoints.get(i).b() == 0.0) {
                    waypoints.set(i, newWaypoint);
                    waypointsSubject.onNext(waypoints);
                    return;
                }
            }
        }
        waypoints.add(newWaypoint);
        waypointsSubject.onNext(waypoints);
    }

    /**
     * True when any entry has a null c(), or an a() or b() of exactly 0.0; an empty list gives
     * false.
     */
    private boolean hasIncompleteWaypoint(List<Waypoint> wayPoints) {
        if (wayPoints.size() > 0) {
            for (int i = 0; i < wayPoints.size(); i++) {
                if (wayPoints.get(i).c() == null || wayPoints.get(i).a() == 0.0 || wayPoints.get(i).b() == 0.0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onLocationUpdate(final Location location) {
        // Only the first location counts, and only while no origin exists; it becomes an origin
        // with a null name, which the origin callback in e shows through showOriginUnknown.
        if (!originSubject.hasValue()) {
            originSubject.onNext(new SimpleLocation(null, location.getLatitude(), location.getLongitude()));

            if (awaitingLocation) {
                // prepareRoute now finds the origin, so it cannot set awaitingLocation again
                // before the flag is cleared.
                prepareRoute();
                awaitingLocation = false;
            }
        }
    }

    private void onIntermediateGeocoded(final List<Address> addresses) {
        // An empty result passes showGeocodingError to A and adds no waypoint.
        if (addresses.isEmpty()) {
            A(RouteView::showGeocodingError);
            return;
        }

        // The name is taken from the first line of the first address, but the stored coordinates
        // stay those of the tapped point, not those of the address.
        Address pointAddress = addresses.get(0);
        String addressLine = pointAddress.getAddressLine(0);
        double latitude = intermediatePoint.getLatitude();
        double longitude = intermediatePoint.getLongitude();
        SimpleLocation wayPoint = new SimpleLocation(addressLine, latitude, longitude);
        addWaypoint(wayPoint);
    }

    /**
     * Same steps as onIntermediateGeocoded, but the result replaces the destination instead of
     * adding a waypoint.
     */
    private void onPendingGeocoded(final List<Address> addresses) {
        if (addresses.isEmpty()) {
            A(RouteView::showGeocodingError);
            return;
        }

        Address pointAddress = addresses.get(0);
        String addressLine = pointAddress.getAddressLine(0);
        double latitude = pendingPoint.getLatitude();
        double longitude = pendingPoint.getLongitude();
        SimpleLocation destination = new SimpleLocation(addressLine, latitude, longitude);
        setDestination(destination);
    }

    private void onRouteMissing(final RouteRequest request) {
        // Called on each successful fetch; a request whose route list came back empty passes
        // showRouteUnavailable to A, and the request still goes on to showRouteResult.
        if (request.route == null) {
            A(RouteView::showRouteUnavailable);
        }
    }

    private SingleSource<RouteRequest> requestRoute(final RouteRequest request) {
        // Without both endpoints the request goes through unchanged, with a null route.
        if (!request.hasEndpoints()) {
            return Single.just(request);
        }

        return directionsFetcher.getRoutes(request.origin, request.destination, request.waypoints)
                .map((value) -> new RouteRequest(request, value.size() > 0 ? value.get(0) : null))
                .doOnSuccess(this::onRouteMissing);
    }

    private void onRouteFinished(final RouteRequest route) {
        routeLoadingSubject.onNext(false);
    }

    private void onRouteFailed(final Throwable throwable) {
        routeLoadingSubject.onNext(false);
    }

    private Observable observeOrigin() {
        return originSubject.observeOn(AndroidSchedulers.mainThread());
    }

    private void showRouteResult(final RouteView v, final RouteRequest request) {
        // The route stored here, which can be null, is what startNavigation later hands to the
        // navigator.
        route = request.route;
        v.showRoute(request.origin, request.destination.d(), request.waypoints, request.route);
    }

    void setIntermediatePoint(LatLng intermediatePoint) {
        this.intermediatePoint = intermediatePoint;
        // The field has to be set before this call, because geocodeIntermediatePoint reads the
        // field rather than taking a parameter.
        v(INTERMEDIATE_POINT_PROCESS);
    }

    /**
     * Checks in order. A missing origin either defers the whole call until the first location
     * arrives (when o returns false) or passes showWaitingForLocation to A and carries on. A
     * missing destination passes promptDestination to A. The route load starts only when both
     * values are present.
     */
    void prepareRoute() {
        if (!originSubject.hasValue()) {
            if (!o(LOCATION_UPDATE_PUSH)) {
                // Location updates are still running; retry once a location arrives
                awaitingLocation = true;
                return;
            } else {
                A(RouteView::showWaitingForLocation);
            }
        }

        if (!destinationSubject.hasValue()) {
            A(RouteView::promptDestination);
        }

        if (originSubject.hasValue() && destinationSubject.hasValue()) {
            v(ROUTE_LOAD);
        }
    }

    void startNavigationToDestination(int requestID) {
        SimpleLocation destination = destinationSubject.getValue();
        // Before any destination is set, null is passed in place of c().
        navigator.openLocation(false, true, destination != null ? destination.c() : null, requestID);
    }

    public void setPendingPoint(LatLng pendingPoint) {
        this.pendingPoint = pendingPoint;
        v(PENDING_POINT_PROCESS);
    }

    void setDestination(SimpleLocation destination) {
        destinationSubject.onNext(destination);
    }

    void startNavigationFromOrigin(int requestID) {
        SimpleLocation origin = originSubject.getValue();
        // blockingFirst waits on the calling thread for the first value of settings.c(), which is
        // passed as the first openLocation argument.
        boolean manuallyPicked = (Boolean) settings.c().blockingFirst();
        navigator.openLocation(manuallyPicked, false, origin != null ? origin.c() : null, requestID);
    }

    void setOrigin(SimpleLocation origin) {
        originSubject.onNext(origin);
    }

    void startNavigation(boolean shouldNavigate) {
        // Navigation starts when the setting is true or location services are on.
        // Otherwise location permission is requested. Without a stored route, nothing happens.
        if ((Boolean) settings.c().blockingFirst() || LocationManagerCompat.isLocationEnabled(locationManager)) {
            if (route != null) {
                navigator.startNavigation(route, shouldNavigate);
            }
        } else {
            A(RouteView::requestLocationPermission);
        }
    }

    void editWaypoint(int requestID, Waypoint waypoint) {
        // updateWaypoint later matches list entries against this id.
        waypointId = waypoint.getWaypointId();
        navigator.openLocation(false, true, waypoint.c(), requestID);
    }

    void updateWaypoint(SimpleLocation wayPoint) {
        List<Waypoint> waypoints = waypointsSubject.getValue();
        // Ids are compared by their string forms, and only the first match is replaced. The new
        // Waypoint gets a fresh random id. With no match the list is re-emitted unchanged.
        for (int i = 0; i < waypoints.size(); i++) {
            if (waypoints.get(i).getWaypointId().toString().equals(waypointId.toString())) {
                waypoints.set(i, new Waypoint(wayPoint.c(), wayPoint.a(), wayPoint.b()));
                break;
            }
        }
        waypointsSubject.onNext(waypoints);
    }

    public void showRouteStep(int routeLaneChoiceRequest) {
        navigator.openAppSettings(routeLaneChoiceRequest);
    }

    void removeWaypoint(Waypoint waypoint) {
        List<Waypoint> waypoints = waypointsSubject.getValue();
        // remove relies on Waypoint.equals, which also requires the same id, so a rebuilt Waypoint
        // with equal fields does not match.
        waypoints.remove(waypoint);
        waypointsSubject.onNext(waypoints);
    }

    void addEmptyWaypoint() {
        List<Waypoint> waypoints = waypointsSubject.getValue();
        // A Waypoint(null, 0, 0) placeholder is added only below 23 entries and only when no
        // incomplete entry exists; otherwise showEmptyWaypoint goes to A, and at 23 entries
        // nothing happens.
        if (waypoints.size() < 23) {
            if (hasIncompleteWaypoint(waypoints)) {
                A(RouteView::showEmptyWaypoint);
            } else {
                waypoints.add(new Waypoint(null, 0, 0));
                waypointsSubject.onNext(waypoints);
            }
        }
    }

    public void closeNavigation() {
        settings.b();
    }

    public SimpleLocation getDestination() {
        return destinationSubject.getValue();
    }

    @Override
    protected void e(final Bundle savedInstanceState) {
        super.e(savedInstanceState);

        if (savedInstanceState != null) {
            SimpleLocation origin = savedInstanceState.getParcelable("origin");
            originSubject = origin != null ? BehaviorSubject.createDefault(origin) : BehaviorSubject.create();
            SimpleLocation destination = savedInstanceState.getParcelable("destination");
            destinationSubject = destination != null ? BehaviorSubject.createDefault(destination) : BehaviorSubject.create();
            routeLoadingSubject = BehaviorSubject.createDefault(savedInstanceState.getBoolean("routeLoading"));
            waypointsSubject = BehaviorSubject.createDefault(savedInstanceState.getParcelableArrayList("waypoints"));
            waypointId = (UUID) savedInstanceState.getSerializable("waypointId");
            intermediatePoint = savedInstanceState.getParcelable("intermediatePoint");
            pendingPoint = savedInstanceState.getParcelable("pendingPoint");
        } else {
            originSubject = BehaviorSubject.create();
            destinationSubject = BehaviorSubject.create();
            routeLoadingSubject = BehaviorSubject.createDefault(false);
            waypointsSubject = BehaviorSubject.createDefault(new ArrayList<>());
        }

        s(ORIGIN_PUSH, this::observeOrigin, (v, origin) -> {
            // A null name, as on the origin built from a device location, shows showOriginUnknown
            // instead of an address.
            if (((SimpleLocation) origin).getName() == null) {
                v.showOriginUnknown();
            } else {
                v.showOriginAddress(((SimpleLocation) origin).getName());
            }
        });

        s(DESTINATION_PUSH, this::observeDestination, (v, destination) -> {
            v.showDestinationAddress(((SimpleLocation) destination).getName());
        });

        U(ROUTE_LOAD, this::fetchRoute, this::showRouteResult, (v, throwable) -> {
            // An IOException from the route request shows a network error; any other Throwable
            // shows a generic route error.
            if (throwable instanceof IOException) {
                v.showNetworkError();
            } else {
                v.showRouteError();
            }
        });

        s(LOADING_UPDATE, this::observeRouteLoading, RouteView::setRouteLoading);

        p(LOCATION_UPDATE_PUSH, this::observeLocationUpdates);

        s(WAYPOINTS_PUSH, this::observeWaypoints, (v, points) -> {
            v.showWaypoints((List<Waypoint>) points);
        });

        p(INTERMEDIATE_POINT_PROCESS, this::geocodeIntermediatePoint);

        p(PENDING_POINT_PROCESS, this::geocodePendingPoint);
        // Request updates if first process call
        if (savedInstanceState == null) {
            v(ORIGIN_PUSH);
            v(DESTINATION_PUSH);
            v(LOADING_UPDATE);
            v(LOCATION_UPDATE_PUSH);
            v(WAYPOINTS_PUSH);
        }
    }

    @Override
    protected void h(final Bundle outState) {
        super.h(outState);

        if (originSubject.hasValue()) {
            outState.putParcelable("origin", originSubject.getValue());
        }

        if (destinationSubject.hasValue()) {
            outState.putParcelable("destination", destinationSubject.getValue());
        }

        outState.putBoolean("routeLoading", routeLoadingSubject.getValue());
        outState.putParcelableArrayList("waypoints", (ArrayList<? extends Parcelable>) waypointsSubject.getValue());
        outState.putSerializable("waypointId", waypointId);
        outState.putParcelable("intermediatePoint", intermediatePoint);
        outState.putParcelable("pendingPoint", pendingPoint);
    }

    /**
     * Immutable snapshot of one directions request. The first constructor calls d() on origin, so
     * origin must be non-null. The second copies a base request and attaches the resolved route,
     * which stays null until then.
     */
    private static class RouteRequest {
        final Point origin;

        final SimpleLocation destination;

        final List<Waypoint> waypoints;

        final DirectionsRoute route;

        RouteRequest(final SimpleLocation origin, final SimpleLocation destination, final List<Waypoint> waypoints) {
            this.origin = origin.d();
            this.destination = destination;
            this.waypoints = waypoints;
            this.route = null;
        }

        RouteRequest(final RouteRequest base, final DirectionsRoute directionsRoute) {
            this.origin = base.origin;
            this.destination = base.destination;
            this.waypoints = base.waypoints;
            this.route = directionsRoute;
        }

        boolean hasEndpoints() {
            return origin != null && destination != null;
        }
    }
}
