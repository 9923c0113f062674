/*
 * Retrofit endpoints: a form-encoded POST sends a dealer id to my-dealers, and a DELETE removes
 * one by its UUID in the path.
 */
package de.miritra.sks.dealer;

import io.reactivex.Completable;

import java.util.UUID;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
  @FormUrlEncoded
  @POST("my-dealers")
  Completable postMyDealer(@Field("id") String dealerId);

  @DELETE("my-dealer/{id}")
  Completable deleteMyDealer(@Path("id") UUID dealerId);
}
