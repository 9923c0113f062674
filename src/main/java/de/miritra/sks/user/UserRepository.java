package de.miritra.sks.user;

import io.reactivex.Completable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;

/**
 * The backend's profile endpoint: replaces the signed-in user's personal data (the fields of the
 * synced User). Retrofit implements it through UserApi.
 */
public interface UserRepository {

    @FormUrlEncoded
    @PUT("user")
    Completable updateUser(@Field("firstName") String firstName, @Field("lastName") String lastName,
                           @Field("street") String street, @Field("postalCode") String postalCode,
                           @Field("city") String city, @Field("country") String country,
                           @Field("phone") String phone);
}
