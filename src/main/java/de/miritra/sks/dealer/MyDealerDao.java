package de.miritra.sks.dealer;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

/**
 * Data access for MyDealer rows, keyed by UUID.
 */
public interface MyDealerDao extends UuidSynchronizedModelDao<MyDealer> {

    Flowable<List<MyDealer>> getAll();

    Flowable<MyDealer> getById(UUID uuid);

    @Override
    void insertAll(List<MyDealer> items);

    @Override
    void deleteByUuids(List<UUID> uuids);

    /**
     * Counts the dealers whose id sorts before the given one, which numbers each dealer.
     */
    Flowable<Integer> countDealersBefore(UUID dealerId);

    Flowable<Integer> countByDealer(UUID dealerId);
}
