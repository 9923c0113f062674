/*
 * Implements the dealer repository over two local DAOs and a remote API. Reads come straight from
 * the DAOs with subscribeOn(Schedulers.io()), so their queries start off the calling thread.
 * Adding or removing a my-dealer calls the API first and updates the local my-dealer table in
 * doOnComplete, only after that call completes. A failed request therefore leaves the local table
 * unchanged. The API service is held as a Lazy and fetched each time an add or remove is built.
 */
package de.miritra.sks.dealer;

import dagger.Lazy;

import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Flowable;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DealerRepositoryImpl implements DealerRepository {

    private final DealerDao dealerDao;

    private final MyDealerDao myDealerDao;

    private final Lazy<ApiService> apiService;

    public DealerRepositoryImpl(DealerDao dealerDao, MyDealerDao myDealerDao, Lazy<ApiService> apiService) {
        this.dealerDao = dealerDao;
        this.myDealerDao = myDealerDao;
        this.apiService = apiService;
    }

    /**
     * Copies the locally stored dealer into a new MyDealer with the flag false and inserts it. The
     * dealer must already be in the dealer table: otherwise getDealerById returns null, the first
     * getter throws, and the Completable fails. getDealerById also refuses the main thread.
     */
    private void cacheMyDealer(UUID dealerId) {
        Dealer dealer = dealerDao.getDealerById(dealerId);
        MyDealer newDealer = new MyDealer(dealerId, dealer.getName(), dealer.getLatitude(), dealer.getLongitude(), false);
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
    public Flowable<List<DealerMapItem>> findDealersNearby(SimpleLocation topRight, SimpleLocation bottomLeft) {
        return dealerDao
                .findDealersInArea(
                        topRight.getLatitude(),
                        topRight.getLongitude(),
                        bottomLeft.getLatitude(),
                        bottomLeft.getLongitude()
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeMyDealer(UUID dealerId) {
        return apiService.get().deleteMyDealer(dealerId)
                .doOnComplete(() -> removeMyDealerLocally(dealerId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<Boolean> isMyDealer(UUID dealerId) {
        // The count becomes true when at least one row exists: 0 gives false, 2 gives true.
        return myDealerDao.countByDealer(dealerId)
                .subscribeOn(Schedulers.io())
                .map(integer -> integer > 0);
    }

    @Override
    public Flowable<List<MyDealer>> getMyDealers() {
        return myDealerDao.getAll().subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<Dealer>> searchDealers(boolean byCity, String criteria) {
        // Appends "%" for a prefix match, so "Ber" becomes "Ber%". byCity picks findByCity;
        // otherwise findByPostalCode is used.
        String pattern = criteria + "%";
        Flowable<List<Dealer>> source;
        if (byCity) {
            source = dealerDao.findByCity(pattern);
        } else {
            source = dealerDao.findByPostalCode(pattern);
        }
        return source.subscribeOn(Schedulers.io());
    }

    @Override
    public Completable addMyDealer(UUID id) {
        // The id is sent in its string form as the form field.
        return apiService.get().postMyDealer(id.toString())
                .doOnComplete(() -> cacheMyDealer(id))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<MyDealer> getMyDealer(UUID dealerId) {
        return myDealerDao.getById(dealerId).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<Integer> countDealerEntries(UUID dealerId) {
        return myDealerDao.countDealersBefore(dealerId).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<Dealer> getDealer(UUID id) {
        return dealerDao.observeById(id).subscribeOn(Schedulers.io());
    }
}
