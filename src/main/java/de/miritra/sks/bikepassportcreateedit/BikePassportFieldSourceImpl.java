/*
 * Streams stored bike passport fields by delegating to the DAO's `observeAll` and subscribing on
 * the RxJava I/O scheduler, so the database reads run off the caller's thread.
 */
package de.miritra.sks.bikepassportcreateedit;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BikePassportFieldSourceImpl implements BikePassportFieldSource {
    private final BikePassportFieldDao dao;

    BikePassportFieldSourceImpl(BikePassportFieldDao dao) {
        this.dao = dao;
    }

    @Override
    public Flowable<List<BikePassportField>> observeFields() {
        // subscribeOn moves where the queries run; emissions reach subscribers on that same I/O
        // thread unless they add observeOn.
        return dao.observeAll().subscribeOn(Schedulers.io());
    }
}
