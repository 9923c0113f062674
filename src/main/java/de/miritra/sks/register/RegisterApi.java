/*
 * Declares the Retrofit HTTP calls for dealer registration, token checks, user sign-up and
 * password reset; the form calls send their arguments as URL-encoded fields, and the token check
 * puts the token in the path.
 */
package de.miritra.sks.register;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RegisterApi {
    /**
     * Returns the account the server creates for the token, whose email RegisterRepositoryImpl
     * then uses to sign in.
     */
    @FormUrlEncoded
    @POST("user/register")
    Single<DealerRegisterAccount> registerDealer(@Field("token") String token, @Field("password") String password);

    @GET("user/register/{token}")
    Single<TokenValidation> validateToken(@Path("token") String token);

    /**
     * The install argument is sent as the field named device.
     */
    @FormUrlEncoded
    @POST("user")
    Completable registerUser(@Field("email") String email, @Field("password") String password, @Field("firstName") String firstName, @Field("lastName") String lastName, @Field("device") String install);

    @FormUrlEncoded
    @POST("user/password-reset")
    Completable resetPassword(@Field("email") String email, @Field("password") String password, @Field("device") String install);
}
