package de.miritra.sks.pumpstation;

import h.a.b;

import java.util.UUID;

import q.z.Field;
import q.z.FormUrlEncoded;
import q.z.POST;
import q.z.Path;

public interface ProblemApi {
    /**
     * The id is filled into the path, and the other values are sent as form fields.
     */
    @FormUrlEncoded
    @POST("public-bike-pump/{id}/user-problems")
    b postUserProblem(@Path("id") UUID pumpStationId,
                       @Field("type") String type,
                       @Field("remarks") String remarks);

    @FormUrlEncoded
    @POST("public-bike-pump/{id}/guest-problems")
    b postGuestProblem(@Path("id") UUID pumpStationId,
                        @Field("firstName") String firstName,
                        @Field("lastName") String lastName,
                        @Field("email") String email,
                        @Field("type") String type,
                        @Field("remarks") String remarks);

}
