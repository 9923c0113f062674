package de.miritra.sks.tubedispenser;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

/**
 * observeInArea takes both maximums before both minimums, and its bounds are inclusive.
 */
public interface TubeDispenserDao extends UuidSynchronizedModelDao<TubeDispenser> {

    i_2<List<TubeDispenserMarker>> observeInArea(double maxLatitude,
                                                 double maxLongitude,
                                                 double minLatitude,
                                                 double minLongitude);

    i_2<TubeDispenser> observeById(UUID id);
}
