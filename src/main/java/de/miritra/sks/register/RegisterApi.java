package de.miritra.sks.register;

import h.a.Completable;
import h.a.Single;

import q.z.Field;
import q.z.FormUrlEncoded;
import q.z.GET;
import q.z.POST;
import q.z.Path;

/**
 * Endpoints for registration and password reset. The POST calls send form-encoded fields.
 */
public interface RegisterApi {
    @FormUrlEncoded
    @POST("user/register")
    Single<DealerRegisterAccount> registerDealer(@Field("token") String token, @Field("password") String password);

    /**
     * The token goes into the URL path instead of a form field.
     */
    @GET("user/register/{token}")
    Single<TokenValidation> validateToken(@Path("token") String token);

    @FormUrlEncoded
    @POST("user")
    Completable registerUser(@Field("email") String email, @Field("password") String password, @Field("firstName") String firstName, @Field("lastName") String lastName, @Field("device") String install);

    @FormUrlEncoded
    @POST("user/password-reset")
    Completable resetPassword(@Field("email") String email, @Field("password") String password, @Field("device") String install);
}
