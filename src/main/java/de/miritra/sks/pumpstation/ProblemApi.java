/*
 * Retrofit interface for the two report endpoints, each sending a form-encoded POST to a path
 * built from the station id. The user variant sends only type and remarks; the guest variant adds
 * first name, last name and email. A field whose value is null is left out of the form body.
 */
package de.miritra.sks.pumpstation;

import io.reactivex.Completable;

import java.util.UUID;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ProblemApi {
    @FormUrlEncoded
    @POST("public-bike-pump/{id}/user-problems")
    Completable postUserProblem(@Path("id") UUID pumpStationId,
                       @Field("type") String type,
                       @Field("remarks") String remarks);

    @FormUrlEncoded
    @POST("public-bike-pump/{id}/guest-problems")
    Completable postGuestProblem(@Path("id") UUID pumpStationId,
                        @Field("firstName") String firstName,
                        @Field("lastName") String lastName,
                        @Field("email") String email,
                        @Field("type") String type,
                        @Field("remarks") String remarks);

}
