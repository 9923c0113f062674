package de.miritra.sks.bikepassportcreateedit;

import h.a.i_2;
import h.a.q0.Schedulers;

import java.util.List;

public class BikePassportFieldSourceImpl implements BikePassportFieldSource {
    private final BikePassportFieldDao dao;

    /**
     * Package-private, so instances come from BikePassportFieldSourceFactory or same-package code.
     */
    BikePassportFieldSourceImpl(BikePassportFieldDao dao) {
        this.dao = dao;
    }

    @Override
    public i_2<List<BikePassportField>> observeFields() {
        return dao.observeAll().a0(Schedulers.c());
    }
}
