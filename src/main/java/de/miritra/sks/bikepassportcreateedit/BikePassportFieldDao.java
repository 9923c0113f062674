package de.miritra.sks.bikepassportcreateedit;

import de.miritra.qnect.sync.room.SynchronizedModelDao;

import h.a.i_2;

import java.util.List;

/**
 * Room DAO for the bike passport field definitions kept in table bike_passport_field.
 */
public interface BikePassportFieldDao extends SynchronizedModelDao<BikePassportField> {

    /**
     * Emits the stored fields sorted by ascending position.
     */
    i_2<List<BikePassportField>> observeAll();

}
