/*
 * Drives the location search screen. Query text enters through a BehaviorSubject and is debounced.
 * It is then combined with the last known location, and each request is switched to a new search.
 * A non-empty query geocodes through the repository; an empty one lists the stored recent
 * selections. The full location objects behind the shown names are kept in fields, so a tapped
 * name can be matched back and opened. Removing a recent selection runs as a separate task and
 * then restarts the search. onRestoreState must run before setQuery or setLastSelectionsEnabled,
 * because it creates the input subject.
 */
package de.miritra.sks.navigation;

import android.location.Location;
import android.os.Bundle;

import com.mapbox.services.api.geocoding.v5.models.CarmenFeature;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.location.LocationSource;
import de.miritra.sks.location.SimpleLocation;

import app.util.OptionalValue;
import ui.binding.ViewResultBinder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocationSearchPresenter extends ViewResultBinder<LocationSearchView> {

    private final LocationRepository repository;
    private final LocationSource locationProvider;
    private final AppNavigator locationHistory;
    /**
     * Created in onRestoreState; it holds the latest query so that a restart replays it.
     */
    private BehaviorSubject<String> inputSubject;
    private Location currentLocation;
    /**
     * Objects behind the names last shown; selections are matched to them by name.
     */
    private ArrayList<SimpleLocation> lastSelections;
    private ArrayList<SimpleLocation> suggestions;
    private boolean lastSelectionsEnabled = false;
    /**
     * Handed from removeLastSelection to task 2, which reads it when it starts.
     */
    private int selectedIndex;

    public LocationSearchPresenter(LocationRepository repository, LocationSource locationProvider, AppNavigator locationHistory) {
        this.repository = repository;
        this.locationProvider = locationProvider;
        this.locationHistory = locationHistory;
    }

    private void setLastSelections(List<SimpleLocation> lastSelections) {
        this.lastSelections = new ArrayList<>(lastSelections);
    }

    private void setSuggestions(List<CarmenFeature> features) {
        ArrayList<SimpleLocation> locationList = new ArrayList<>();
        for (CarmenFeature feature : features) {
            locationList.add(new SimpleLocation(feature));
        }
        this.suggestions = locationList;
    }

    private void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    // An empty query shows the last selections instead of geocoding suggestions
    private ObservableSource<SearchResult> performSearch(SearchRequest req) {
        final boolean hasQuery = req.query != null && req.query.length() > 0;
        Single<List<String>> selectObservable = hasQuery ? fetchSuggestions(req) : fetchLastSelections();
        return selectObservable
                .map(names -> new SearchResult(names, hasQuery))
                .toObservable();
    }

    private Observable<SearchResult> createSearchStream() {
        // The location stream starts with an empty value, so the first search does not wait for a
        // fix. When a location arrives, the search runs again with proximity. Typing "Ber" then
        // "Berl" within 400 ms searches only "Berl", and switchMap drops any search still running
        // when a new request arrives.
        return Observable.combineLatest(this.inputSubject.debounce(400L, TimeUnit.MILLISECONDS),
                locationProvider.observeLastLocation()
                        .doOnSuccess(location -> setCurrentLocation(location))
                        .toObservable()
                        .map(OptionalValue::of)
                        .startWith(OptionalValue.<Location>empty()),
                SearchRequest::new)
                .switchMap(searchRequest -> performSearch(searchRequest))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Completable removeSelectedItem() {
        return repository.removeLastSelection(selectedIndex).observeOn(AndroidSchedulers.mainThread());
    }

    private void refreshSuggestions(LocationSearchView locationSearchView) {
        // Re-running task 1 fetches a fresh snapshot of the recent list, because
        // fetchLastSelections takes only one emission.
        start(1);
    }

    private Single<List<String>> fetchLastSelections() {
        if (lastSelectionsEnabled) {
            // take(1) turns the stored-list stream into a one-time snapshot.
            return repository.observeLastSelections()
                    .take(1L)
                    .doOnNext(locations -> setLastSelections(locations))
                    .flatMap(Observable::fromIterable)
                    .map(SimpleLocation::getName)
                    .toList();
        } else {
            // When recent selections are disabled, an empty query shows an empty list.
            return Single.just(Collections.<String>emptyList());
        }
    }

    private Single<List<String>> fetchSuggestions(SearchRequest req) {
        return repository.geocode(req.query, req.location)
                .doOnSuccess(features -> setSuggestions(features))
                .flatMap(features -> Observable.fromIterable(features).map(CarmenFeature::getPlaceName).toList());
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);

        if (savedState != null) {
            // The saved query is replayed when the search stream is resubscribed.
            inputSubject = BehaviorSubject.createDefault(savedState.getString("input", ""));
            currentLocation = savedState.getParcelable("currentLocation");
            suggestions = savedState.getParcelableArrayList("suggestions");
            lastSelections = savedState.getParcelableArrayList("lastSelections");
            lastSelectionsEnabled = savedState.getBoolean("lastSelectionsEnabled");
        } else {
            inputSubject = BehaviorSubject.createDefault("");
        }

        // Task 1 shows either list depending on whether a query was present. Any error in the
        // stream shows the connection error.
        deliverState(1, () -> createSearchStream(), (locationSearchView, result) -> {
            if (result.hasQuery) {
                locationSearchView.showSuggestions(result.suggestions);
            } else {
                locationSearchView.showLastSelections(result.suggestions);
            }
        }, (view, error) -> view.showConnectionError());

        deliverLatest(2, () -> removeSelectedItem(), locationSearchView -> refreshSuggestions(locationSearchView));

        // With saved state, the search is not started from here.
        if (savedState == null) {
            start(1);
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putString("input", inputSubject.getValue());
        outState.putParcelable("currentLocation", currentLocation);
        outState.putParcelableArrayList("suggestions", suggestions);
        outState.putParcelableArrayList("lastSelections", lastSelections);
        outState.putBoolean("lastSelectionsEnabled", lastSelectionsEnabled);
    }

    void setQuery(String query) {
        inputSubject.onNext(query);
    }

    void saveLastSelection(String location) {
        // The first entry whose name equals the tapped text is opened. Navigation back happens
        // even if nothing matched.
        for (SimpleLocation simpleLocation : lastSelections) {
            String name = simpleLocation.getName();
            if (name != null && name.equals(location)) {
                locationHistory.openLocationExtra(simpleLocation);
                break;
            }
        }
        locationHistory.navigateBack();
    }

    void selectCurrentLocation() {
        // The current location is opened without a name, using only its coordinates.
        // Nothing is opened while no location has been received yet.
        if (currentLocation != null) {
            locationHistory.openLocationExtra(new SimpleLocation(null, currentLocation.getLatitude(), currentLocation.getLongitude()));
        }
        locationHistory.navigateBack();
    }

    void selectSuggestion(String location) {
        for (SimpleLocation simpleLocation : suggestions) {
            String name = simpleLocation.getName();
            if (name != null && name.equals(location)) {
                locationHistory.openLocationExtra(simpleLocation);
                break;
            }
        }
        locationHistory.navigateBack();
    }

    void removeLastSelection(int index) {
        selectedIndex = index;
        start(2);
    }

    /**
     * Enabling with no input yet pushes an empty query, so the recent selections are shown.
     */
    void setLastSelectionsEnabled(boolean enabled) {
        this.lastSelectionsEnabled = enabled;
        if (enabled && !inputSubject.hasValue()) {
            inputSubject.onNext("");
        }
    }

    private static class SearchResult {
        final List<String> suggestions;
        final boolean hasQuery;

        SearchResult(List<String> suggestions, boolean hasQuery) {
            this.suggestions = suggestions;
            this.hasQuery = hasQuery;
        }
    }

    private static class SearchRequest {
        final String query;
        final Location location;

        SearchRequest(String query, OptionalValue<Location> location) {
            this.query = query;
            // A missing location becomes null, so geocode runs without proximity.
            this.location = location.orElse(null);
        }
    }
}
