/*
 * Callbacks RoutePresenter sends to its view: address labels for origin and destination, the
 * waypoint list, the loading flag, and the resolved route with its endpoints as Points. It also
 * has separate prompts and errors for a missing destination, location, permission, network,
 * geocoding and route failures.
 */
package de.miritra.sks.navigation;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;

import de.miritra.sks.map.LocationActivatable;

import java.util.List;

public interface RouteView extends LocationActivatable {
    /**
     * Tells the view to prompt the user for a destination.
     */
    void promptDestination();

    void setRouteLoading(boolean loading);

    void showRouteError();

    void showRouteUnavailable();

    void showNetworkError();

    void showRoute(Point origin, Point destination, List<Waypoint> waypoints, DirectionsRoute route);

    void requestLocationPermission();

    void showOriginUnknown();

    void showOriginAddress(String origin);

    void showDestinationAddress(String destination);

    void showWaitingForLocation();

    void showGeocodingError();

    void showEmptyWaypoint();

    void showWaypoints(List<Waypoint> points);
}
