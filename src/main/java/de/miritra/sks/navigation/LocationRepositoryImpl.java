/*
 * Implements the repository on top of Mapbox geocoding and directions, plus a JSON list of recent
 * destinations kept in shared preferences. Geocoding runs as a blocking call on the io scheduler.
 * Route requests use an asynchronous Retrofit callback bridged into a Single. Each route request
 * first saves its named waypoints and destination into the recent list, so observers of that list
 * see the new entries. Writes to the stored list go through one lock and copy the list before
 * changing it.
 */
package de.miritra.sks.navigation;

import android.content.Context;
import android.location.Location;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.mapbox.services.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.services.api.geocoding.v5.models.CarmenFeatureCollection;
import com.mapbox.services.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.services.commons.models.Position;

import de.miritra.sks.location.SimpleLocation;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationRepositoryImpl implements LocationRepository {

    /**
     * Guards each read-modify-write of the stored destination list, so two concurrent updates on
     * this instance cannot drop each other's changes.
     */
    private final Object lock = new Object();
    private final RxSharedPreferences storage;
    private final Gson gson;
    private final Lazy<Context> contextProvider;

    LocationRepositoryImpl(RxSharedPreferences storage, Gson gson, Lazy<Context> contextProvider) {
        this.storage = storage;
        this.gson = gson;
        this.contextProvider = contextProvider;
    }

    // Moves the given locations to the front and keeps at most three destinations
    private void saveDestinations(List<SimpleLocation> destinations) {
        final Preference<List<SimpleLocation>> store = destinationsStore();
        synchronized (lock) {
            List<SimpleLocation> list = new ArrayList<>(store.get());
            for (SimpleLocation l : destinations) {
                // A location already present is moved rather than duplicated, and the list is
                // trimmed to two before a new one is inserted. For example, [A, B, C] plus D gives
                // [D, A, B], and [A, B, C] plus B gives [B, A, C]. With several inputs, the last
                // one ends up first.
                if (list.contains(l)) {
                    list.remove(l);
                } else if (list.size() >= 3) {
                    list.removeAll(list.subList(2, list.size()));
                }
                list.add(0, l);
            }
            store.set(list);
        }
    }

    private void removeDestination(int index) {
        final Preference<List<SimpleLocation>> store = destinationsStore();
        synchronized (lock) {
            List<SimpleLocation> list = new ArrayList<>(store.get());
            // An index outside the list throws IndexOutOfBoundsException, which
            // removeLastSelection's Completable reports as an error.
            list.remove(index);
            store.set(list);
        }
    }

    /**
     * Routes are always requested for cycling, in the device locale, with metric voice units.
     */
    private void requestRoute(NavigationRoute.Builder builder, final SingleEmitter<List<DirectionsRoute>> emitter) {
        NavigationRoute route = builder
                .profile("cycling")
                .language(Locale.getDefault())
                .voiceUnits("metric")
                .build();

        route.getRoute(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                if (response.isSuccessful()) {
                    DirectionsResponse body = response.body();
                    // A successful response with no body is treated as "no routes" rather than as
                    // an error.
                    if (body != null) {
                        emitter.onSuccess(body.routes());
                    } else {
                        emitter.onSuccess(Collections.<DirectionsRoute>emptyList());
                    }
                } else {
                    // tryOnError is used so that an error arriving after the subscriber has
                    // disposed is dropped instead of going to the global RxJava error handler.
                    emitter.tryOnError(new RuntimeException("Server response: " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                emitter.tryOnError(t);
            }
        });
        // Disposing the Single cancels the HTTP call that is in flight.
        emitter.setCancellable(route::cancelCall);
    }

    private void saveAndComplete(List<SimpleLocation> selectedLocations, Disposable disposable) {
        saveDestinations(selectedLocations);
    }

    private Preference<List<SimpleLocation>> destinationsStore() {
        // The list is stored as JSON under "last_destinations", and it reads as an empty list when
        // nothing has been saved yet.
        return storage.getObject("last_destinations", (List<SimpleLocation>) Collections.<SimpleLocation>emptyList(), new Preference.Converter<List<SimpleLocation>>() {
            @Override
            public List<SimpleLocation> deserialize(String s) {
                // The TypeToken keeps the element type, so Gson builds SimpleLocation objects
                // instead of generic maps.
                return gson.fromJson(s, new TypeToken<List<SimpleLocation>>() {
                }.getType());
            }

            @Override
            public String serialize(List<SimpleLocation> list) {
                return gson.toJson(list);
            }
        });
    }

    @Override
    public Single<List<CarmenFeature>> geocode(String query, Location proximity) {
        // A null or empty query returns an empty list at once, without a network call.
        boolean hasQuery = query != null && query.length() != 0;
        if (!hasQuery) {
            return Single.just(Collections.<CarmenFeature>emptyList());
        }

        MapboxGeocoding.Builder builder = (MapboxGeocoding.Builder) new MapboxGeocoding.Builder()
                .setAccessToken(Mapbox.getAccessToken())
                .setLanguages(Locale.getDefault().getLanguage())
                .setLocation(query)
                .setLimit(10)
                .setGeocodingTypes(new String[]{"postcode", "place", "locality", "neighborhood", "address", "poi"});
        // The setting sks.mapbox points geocoding and directions at another server (the stand-in in stubs/mapbox).
        builder.setBaseUrl(System.getProperty("sks.mapbox", "https://api.mapbox.com"));

        if (proximity != null) {
            // When a location is known, results are biased toward it. Geocoding positions take
            // longitude first.
            builder.setProximity(
                    Position.fromCoordinates(proximity.getLongitude(), proximity.getLatitude()));
        }

        // executeCall blocks, so it runs on the io scheduler. The single emitted collection is
        // unpacked to its feature list.
        return Observable.fromCallable(() -> builder.build()
                .executeCall().body())
                .map(CarmenFeatureCollection::getFeatures)
                .first(Collections.<CarmenFeature>emptyList())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SimpleLocation>> observeLastSelections() {
        // Emits the stored list on subscription and again after each change made through the same
        // preference key.
        return destinationsStore().asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeLastSelection(final int index) {
        return Completable.fromAction(() -> removeDestination(index)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<DirectionsRoute>> getRoutes(Point origin, SimpleLocation destination, List<Waypoint> waypoints) {
        final List<SimpleLocation> selectedLocations = new ArrayList<>();
        final NavigationRoute.Builder builder = NavigationRoute.builder(contextProvider.get())
                .accessToken(Mapbox.getAccessToken())
                .origin(origin)
                .destination(destination.toPoint());
        builder.baseUrl(System.getProperty("sks.mapbox", "https://api.mapbox.com"));
        for (SimpleLocation waypoint : waypoints) {
            // Waypoints without a name are neither routed through nor saved. Named ones are copied
            // into plain SimpleLocation objects for storage.
            if (waypoint.getName() != null) {
                builder.addWaypoint(waypoint.toPoint());
                selectedLocations.add(new SimpleLocation(waypoint.getName(), waypoint.getLatitude(), waypoint.getLongitude()));
            }
        }
        // The destination is added last, so saveDestinations puts it at the front of the recent
        // list.
        selectedLocations.add(destination);

        return Single
                .<List<DirectionsRoute>>create(emitter -> requestRoute(builder, emitter))
                .doOnSubscribe(disposable -> saveAndComplete(selectedLocations, disposable));
    }
}
