/*
 * TubeDispenserRepositoryImpl adapts the DAO to the repository contract. It unpacks SimpleLocation
 * corners into raw bounds and subscribes every DAO stream on the io scheduler.
 */
package de.miritra.sks.tubedispenser;

import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

public class TubeDispenserRepositoryImpl implements TubeDispenserRepository {

    private final TubeDispenserDao dao;

    public TubeDispenserRepositoryImpl(TubeDispenserDao dao) {
        this.dao = dao;
    }

    @Override
    public Flowable<List<TubeDispenserMarker>> findInArea(SimpleLocation north, SimpleLocation south) {
        // The north corner gives the DAO's max values and the south corner its min values, in the
        // DAO's max-then-min argument order.
        return this.dao.observeInArea(north.getLatitude(), north.getLongitude(), south.getLatitude(), south.getLongitude()).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<TubeDispenser> findById(UUID id) {
        // subscribeOn(io) keeps the subscription work for the query off the caller's thread.
        return this.dao.observeById(id).subscribeOn(Schedulers.io());
    }
}
