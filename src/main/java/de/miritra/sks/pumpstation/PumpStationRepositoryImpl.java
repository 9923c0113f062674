/*
 * Routes station reads to the local DAO and problem reports to the ProblemApi. Each subscription
 * is moved onto the io scheduler, so database and network work run off the main thread; the
 * presenters shown observe the results on the main thread. The ProblemApi is obtained lazily, on
 * the first report call.
 */
package de.miritra.sks.pumpstation;

import de.miritra.sks.location.SimpleLocation;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;
import io.reactivex.schedulers.Schedulers;

public class PumpStationRepositoryImpl implements PumpStationRepository {

    private final PumpStationDao pumpStationDao;
    private final Lazy<ProblemApi> apiProvider;


    public PumpStationRepositoryImpl(PumpStationDao pumpStationDao, Lazy<ProblemApi> apiProvider) {
        this.pumpStationDao = pumpStationDao;
        this.apiProvider = apiProvider;
    }

    @Override
    public Flowable<List<PumpStationMarker>> findPumpStationsInBounds(SimpleLocation topLeft, SimpleLocation bottomRight) {
        // Corner values pass straight through, so the first location supplies the upper latitude
        // and longitude bounds of the DAO query.
        return pumpStationDao.findPumpStationsInBounds(topLeft.getLatitude(), topLeft.getLongitude(), bottomRight.getLatitude(), bottomRight.getLongitude()).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable reportUserProblem(UUID pumpStationId, String problemType, String remarks) {
        // apiProvider.get() runs when this method is called, not when the Completable is
        // subscribed.
        return apiProvider.get().postUserProblem(pumpStationId, problemType, remarks).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable reportGuestProblem(UUID pumpStationId, String firstName, String lastName, String email, String problemType, String remarks) {
        return apiProvider.get().postGuestProblem(pumpStationId, firstName, lastName, email, problemType, remarks).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<PublicBikePump> getPumpStation(UUID pumpStationId) {
        return pumpStationDao.findPumpStation(pumpStationId).subscribeOn(Schedulers.io());
    }
}
