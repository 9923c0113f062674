/*
 * Room data access contract for bike passport field rows, adding a live, position-ordered stream
 * of every stored row to the synchronized-model operations.
 */
package de.miritra.sks.bikepassportcreateedit;

import de.miritra.qnect.sync.room.SynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;

public interface BikePassportFieldDao extends SynchronizedModelDao<BikePassportField> {

    Flowable<List<BikePassportField>> observeAll();

}
