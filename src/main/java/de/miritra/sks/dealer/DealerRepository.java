/*
 * Reactive dealer operations: Flowable streams for lookups, searches and my-dealer state, and
 * Completable operations that add a dealer to or remove one from the my-dealer list.
 */
package de.miritra.sks.dealer;

import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Flowable;

import io.reactivex.Completable;

import java.util.List;
import java.util.UUID;

public interface DealerRepository {

    Flowable<List<DealerMapItem>> findDealersNearby(SimpleLocation location, SimpleLocation location1);

    Flowable<List<MyDealer>> getMyDealers();

    Flowable<List<Dealer>> searchDealers(boolean byCity, String criteria);

    Completable addMyDealer(UUID dealerId);

    Completable removeMyDealer(UUID dealerId);

    Flowable<Boolean> isMyDealer(UUID dealerId);

    Flowable<MyDealer> getMyDealer(UUID dealerId);

    Flowable<Integer> countDealerEntries(UUID dealerId);

    Flowable<Dealer> getDealer(UUID id);
}
