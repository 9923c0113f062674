/*
 * A Retrofit call that posts the email as a form field to user/state and returns the parsed
 * UserState.
 */
package de.miritra.sks.emailcheck;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserStateApi {

    @FormUrlEncoded
    @POST("user/state")
    Single<UserState> fetchUserState(@Field("email") String email);
}
