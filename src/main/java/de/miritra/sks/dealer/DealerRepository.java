package de.miritra.sks.dealer;

import de.miritra.sks.location.SimpleLocation;

import h.a.i_2;

import io.reactivex.Completable;

import java.util.List;
import java.util.UUID;

public interface DealerRepository {

    /**
     * These are two opposite corners of the area; the implementation names them topRight and
     * bottomLeft.
     */
    i_2<List<DealerMapItem>> findDealersNearby(SimpleLocation location, SimpleLocation location1);

    i_2<List<MyDealer>> getMyDealers();

    /**
     * byCity selects which DAO query runs. criteria is matched as a prefix.
     */
    i_2<List<Dealer>> searchDealers(boolean byCity, String criteria);

    Completable addMyDealer(UUID dealerId);

    Completable removeMyDealer(UUID dealerId);

    i_2<Boolean> isMyDealer(UUID dealerId);

    i_2<MyDealer> getMyDealer(UUID dealerId);

    i_2<Integer> countDealerEntries(UUID dealerId);

    i_2<Dealer> getDealer(UUID id);
}
