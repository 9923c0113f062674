/*
 * Retrofit endpoint for the sync delta: a GET on changes with a since value and a force-full flag,
 * delivered as one Changes.
 */
package de.miritra.sks.synchronization;

import io.reactivex.Single;

import retrofit2.http.Query;

public interface ChangesApi {

    @retrofit2.http.GET("changes")
    Single<Changes> fetchChanges(@Query("since") Long since, @Query("force_full_personal_sync") boolean forceFullSync);
}
