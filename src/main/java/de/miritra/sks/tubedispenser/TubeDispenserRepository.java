package de.miritra.sks.tubedispenser;

import de.miritra.sks.location.SimpleLocation;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

public interface TubeDispenserRepository {

    /**
     * north supplies the maximum latitude and longitude and south the minimums, so they must be
     * the north-east and south-west corners.
     */
    i_2<List<TubeDispenserMarker>> findInArea(SimpleLocation north, SimpleLocation south);
    i_2<TubeDispenser> findById(UUID id);
}
