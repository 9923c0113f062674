package de.miritra.sks.bikepassport;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

/**
 * observeAll yields summaries carrying the dealer name and job count. findById yields the stored
 * row with its dealer id.
 */
public interface BikePassportDao extends UuidSynchronizedModelDao<BikePassport> {

    i_2<List<BikePassportSummary>> observeAll();

    i_2<BikePassport> findById(UUID id);
}
