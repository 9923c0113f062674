package de.miritra.sks.tubedispenser;

import de.miritra.sks.location.SimpleLocation;

import h.a.i_2;
import h.a.q0.a;

import java.util.List;
import java.util.UUID;

public class TubeDispenserRepositoryImpl implements TubeDispenserRepository {

    private final TubeDispenserDao dao;

    public TubeDispenserRepositoryImpl(TubeDispenserDao dao) {
        this.dao = dao;
    }

    @Override
    public i_2<List<TubeDispenserMarker>> findInArea(SimpleLocation north, SimpleLocation south) {
        // North fills the max arguments and south the min ones, matching observeInArea's parameter
        // order.
        return this.dao.observeInArea(north.getLatitude(), north.getLongitude(), south.getLatitude(), south.getLongitude()).a0(a.c());
    }

    @Override
    public i_2<TubeDispenser> findById(UUID id) {
        return this.dao.observeById(id).a0(a.c());
    }
}
