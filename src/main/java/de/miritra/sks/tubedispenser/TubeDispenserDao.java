/*
 * TubeDispenserDao extends the shared UUID-keyed DAO contract with two reactive reads. One read
 * gives the light map markers inside a coordinate box, and the other gives a single full record
 * looked up by its id.
 */
package de.miritra.sks.tubedispenser;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface TubeDispenserDao extends UuidSynchronizedModelDao<TubeDispenser> {

    /**
     * Bounds are passed as max then min, and each bound is inclusive in the implementation's SQL.
     */
    Flowable<List<TubeDispenserMarker>> observeInArea(double maxLatitude,
                                                 double maxLongitude,
                                                 double minLatitude,
                                                 double minLongitude);

    Flowable<TubeDispenser> observeById(UUID id);
}
