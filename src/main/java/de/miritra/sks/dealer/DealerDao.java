/*
 * Declares the Dealer queries: an area lookup over four doubles that yields DealerMapItem lists,
 * lookups by postal code, city or id as Flowable streams, and getDealerById, which returns one
 * Dealer directly.
 */
package de.miritra.sks.dealer;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface DealerDao extends UuidSynchronizedModelDao<Dealer> {

  Flowable<List<DealerMapItem>> findDealersInArea(double latitudeStart, double longitudeStart, double latitudeEnd, double longitudeEnd);

  Dealer getDealerById(UUID id);

  Flowable<List<Dealer>> findByPostalCode(String query);

  Flowable<List<Dealer>> findByCity(String query);

  Flowable<Dealer> observeById(UUID id);

}
