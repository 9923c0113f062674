package de.miritra.sks.dealer;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

/**
 * Data access for MyDealer rows, keyed by UUID.
 */
public interface MyDealerDao extends UuidSynchronizedModelDao<MyDealer> {

    i_2<List<MyDealer>> getAll();

    i_2<MyDealer> getById(UUID uuid);

    @Override
    void insertAll(List<MyDealer> items);

    @Override
    void deleteByUuids(List<UUID> uuids);

    /**
     * Counts the dealer rows of the given owner.
     */
    i_2<Integer> countByOwner(UUID ownerId);

    i_2<Integer> countByDealer(UUID dealerId);
}
