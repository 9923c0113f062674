/*
 * Reactive queries over stored bike passports: a stream of summaries for all passports, and a
 * stream of one passport by id.
 */
package de.miritra.sks.bikepassport;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface BikePassportDao extends UuidSynchronizedModelDao<BikePassport> {

    Flowable<List<BikePassportSummary>> observeAll();

    Flowable<BikePassport> findById(UUID id);
}
