/*
 * Abstraction for location lookups used by the search screen and routing. It covers geocoding a
 * typed query, the stored list of recently chosen destinations, and requesting routes. All results
 * come back as RxJava types, so callers choose when work runs.
 */
package de.miritra.sks.navigation;

import android.location.Location;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.services.api.geocoding.v5.models.CarmenFeature;

import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LocationRepository {
    Single<List<CarmenFeature>> geocode(String query, Location proximity);
    Observable<List<SimpleLocation>> observeLastSelections();
    /**
     * The index counts positions in the stored destination list, newest first.
     */
    Completable removeLastSelection(int index);
    Single<List<DirectionsRoute>> getRoutes(Point origin, SimpleLocation destination, List<Waypoint> waypoints);
}
