package de.miritra.sks.dealer;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

public interface DealerDao extends UuidSynchronizedModelDao<Dealer> {

  /**
   * The area is given as two corner points, start and end.
   */
  i_2<List<DealerMapItem>> findDealersInArea(double latitudeStart, double longitudeStart, double latitudeEnd, double longitudeEnd);

  /**
   * Returns the dealer directly, unlike observeById, which returns a stream.
   */
  Dealer getDealerById(UUID id);

  i_2<List<Dealer>> findByPostalCode(String query);

  i_2<List<Dealer>> findByCity(String query);

  i_2<Dealer> observeById(UUID id);

}
