package de.miritra.sks.dealer;

import dagger.Lazy;

import de.miritra.sks.location.SimpleLocation;

import h.a.i_2;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DealerRepositoryImpl implements DealerRepository {

    private final DealerDao dealerDao;

    private final MyDealerDao myDealerDao;

    /**
     * Held as a Lazy so ApiService is only created when the first network call asks for it.
     */
    private final Lazy<ApiService> apiService;

    public DealerRepositoryImpl(DealerDao dealerDao, MyDealerDao myDealerDao, Lazy<ApiService> apiService) {
        this.dealerDao = dealerDao;
        this.myDealerDao = myDealerDao;
        this.apiService = apiService;
    }

    /**
     * Copies the stored Dealer row field by field into a new MyDealer, with the last constructor
     * argument false, and stores it. Both DAO calls run synchronously.
     */
    private void cacheMyDealer(UUID dealerId) {
        Dealer dealer = dealerDao.getDealerById(dealerId);
        BaseDealer newDealer = new MyDealer(dealerId, dealer.getName(), dealer.getLatitude(), dealer.getLongitude(), false);
        newDealer.setStreet(dealer.getStreet());
        newDealer.setPostalCode(dealer.getPostalCode());
        newDealer.setCity(dealer.getCity());
        newDealer.setCountry(dealer.getCountry());
        newDealer.setPhone(dealer.getPhone());
        newDealer.setEmail(dealer.getEmail());
        newDealer.setHomepage(dealer.getHomepage());
        newDealer.setHours(dealer.getHours());
        myDealerDao.insertAll(Collections.singletonList(newDealer));
    }

    private void removeMyDealerLocally(UUID dealerId) {
        myDealerDao.deleteByUuids(Collections.singletonList(dealerId));
    }

    @Override
    public i_2<List<DealerMapItem>> findDealersNearby(SimpleLocation topRight, SimpleLocation bottomLeft) {
        return dealerDao
                .findDealersInArea(
                        topRight.getLatitude(),
                        topRight.getLongitude(),
                        bottomLeft.getLatitude(),
                        bottomLeft.getLongitude()
                )
                .a0(Schedulers.c());
    }

    @Override
    public Completable removeMyDealer(UUID dealerId) {
        return apiService.get().deleteMyDealer(dealerId)
                .m(() -> removeMyDealerLocally(dealerId))
                .E(Schedulers.c());
    }

    @Override
    public i_2<Boolean> isMyDealer(UUID dealerId) {
        // Any count above zero maps to true, and zero maps to false.
        return myDealerDao.countByDealer(dealerId)
                .a0(Schedulers.c())
                .J(integer -> integer > 0);
    }

    @Override
    public i_2<List<MyDealer>> getMyDealers() {
        return myDealerDao.getAll().a0(Schedulers.c());
    }

    @Override
    public i_2<List<Dealer>> searchDealers(boolean byCity, String criteria) {
        // This is a prefix match: "701" becomes "701%", which matches "70173". A null criteria
        // becomes the literal "null%" through string concatenation.
        String pattern = criteria + "%";
        i_2<List<Dealer>> source;
        if (byCity) {
            source = dealerDao.findByCity(pattern);
        } else {
            source = dealerDao.findByPostalCode(pattern);
        }
        return source.a0(Schedulers.c());
    }

    @Override
    public Completable addMyDealer(UUID id) {
        // The id is sent as UUID.toString(), the canonical hyphenated form. A null id throws here.
        return apiService.get().postMyDealer(id.toString())
                .m(() -> cacheMyDealer(id))
                .E(Schedulers.c());
    }

    @Override
    public i_2<MyDealer> getMyDealer(UUID dealerId) {
        return myDealerDao.getById(dealerId).a0(Schedulers.c());
    }

    @Override
    public i_2<Integer> countDealerEntries(UUID dealerId) {
        return myDealerDao.countByOwner(dealerId).a0(Schedulers.c());
    }

    @Override
    public i_2<Dealer> getDealer(UUID id) {
        return dealerDao.observeById(id).a0(Schedulers.c());
    }
}
