/*
 * TubeDispenserRepository gives the screens their dispenser lookups as Flowables. observeInBounds
 * takes a map's south-west and north-east corners and reorders them into findInArea's north/south
 * order.
 */
package de.miritra.sks.tubedispenser;

import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface TubeDispenserRepository {

    /**
     * In the implementation, north supplies the maximum latitude and longitude and south the
     * minimum ones.
     */
    Flowable<List<TubeDispenserMarker>> findInArea(SimpleLocation north, SimpleLocation south);
    Flowable<TubeDispenser> findById(UUID id);

    /**
     * The map's area query, given by its south-west and north-east corners.
     */
    default Flowable<List<TubeDispenserMarker>> observeInBounds(SimpleLocation southWest, SimpleLocation northEast) {
        // The corners are swapped into north-then-south order: southWest (52.3, 13.1) and
        // northEast (52.7, 13.8) become a maximum of 52.7/13.8 and a minimum of 52.3/13.1.
        return findInArea(northEast, southWest);
    }
}
