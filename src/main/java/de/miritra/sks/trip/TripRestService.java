/*
 * Retrofit interface for the trip REST endpoints, with paths relative to the Retrofit base URL. It
 * creates a trip with all its coordinates in one POST body, fetches a trip's coordinates, deletes
 * a trip, and renames one with a form-encoded PATCH. TripCreate and TripCoordinatesCreate are
 * immutable request bodies filled only through their constructors.
 */
package de.miritra.sks.trip;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface TripRestService {
    /**
     * Request body for createTrip; coordinates travel inside it, not through separate calls.
     */
    class TripCreate {
        private final UUID id;

        private final Date start;

        private final String name;

        private final double distance;

        private final int duration;

        private final double ascent;

        private final double descent;

        private final double averageSpeed;

        private final List<TripCoordinatesCreate> coordinates;

        /**
         * Stores the coordinates list as given, without copying it.
         */
        public TripCreate(UUID id, Date start, String name, double distance, int duration, double ascent, double descent, double averageSpeed, List<TripCoordinatesCreate> coordinates) {
            this.id = id;
            this.start = start;
            this.name = name;
            this.distance = distance;
            this.duration = duration;
            this.ascent = ascent;
            this.descent = descent;
            this.averageSpeed = averageSpeed;
            this.coordinates = coordinates;
        }
    }

    class TripCoordinatesCreate {
        private final UUID id;

        private final long timestamp;

        private final double latitude;

        private final double longitude;

        public TripCoordinatesCreate(UUID id, long timestamp, double latitude, double longitude) {
            this.id = id;
            this.timestamp = timestamp;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @POST("trips")
    Completable createTrip(@Body TripCreate trip);

    /**
     * Emits the trip's coordinate list as a single-item Flowable, as is usual for Retrofit's
     * RxJava adapter.
     */
    @GET("trip/{id}/coordinates")
    Flowable<List<TripCoordinates>> getCoordinates(@Path("id") UUID id);

    @DELETE("trip/{id}")
    Completable deleteTrip(@Path("id") UUID id);

    /**
     * The new name is sent as the form field "name" in the request body, while the id is in the
     * path.
     */
    @FormUrlEncoded
    @PATCH("trip/{id}/name")
    Completable renameTrip(@Path("id") UUID id, @Field("name") String name);
}
