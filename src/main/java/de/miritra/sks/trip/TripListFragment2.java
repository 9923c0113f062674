/*
 * Feeds the trip list screen: it merges the repository's trip stream with the length-unit setting
 * and delivers each combined pair to a TripListCallback on the main thread. Selecting a trip hands
 * its id to the navigator, which is obtained lazily on first use.
 */
package de.miritra.sks.trip;

import android.os.Bundle;
import android.util.Pair;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

public class TripListFragment2 extends ViewResultBinder<TripListCallback> {

    private final TripRepository repository;
    private final SettingsStore settings;
    private final dagger.Lazy<AppNavigator> tripController;

    public TripListFragment2(TripRepository repository, SettingsStore settings, dagger.Lazy<AppNavigator> tripController) {
        this.repository = repository;
        this.settings = settings;
        this.tripController = tripController;
    }

    /**
     * combineLatest waits until both streams have emitted once, then emits a fresh pair whenever
     * either changes, so a unit change redraws the list without reloading trips.
     */
    private Observable<Pair<List<Trip>, SettingsStore.LengthUnit>> loadTrips() {
        return Observable.combineLatest(
                repository.getAllTrips().toObservable(),
                settings.getLengthUnit(),
                Pair::new
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void setActiveTrip(UUID tripId) {
        tripController.get().openTripDetail(tripId);
    }

    @Override
    protected void e(Bundle savedViewState) {
        super.e(savedViewState);
        s(1,
                () -> loadTrips(),
                (tripListCallback, tripsAndUnit) -> tripListCallback.showTrips((List) tripsAndUnit.first, (SettingsStore.LengthUnit) tripsAndUnit.second));

        if (savedViewState == null) {
            v(1);
        }
    }
}
