/*
 * Declares the chat HTTP calls for Retrofit: posting a form-encoded message to a dealer and
 * marking one message as read. Each call reports only completion or error through a Completable.
 */
package de.miritra.sks.chat;

import io.reactivex.Completable;

import java.util.UUID;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ChatApi {

    /**
     * The dealer id goes into the URL path, while the client-chosen message id and the text go
     * into the form body.
     */
    @FormUrlEncoded
    @POST("my-dealer/{id}/chat")
    Completable sendChatMessage(
            @Path("id") UUID dealerId,
            @Field("id") UUID messageId,
            @Field("content") String content
    );

    @PATCH("chat-message/{id}/read")
    Completable markMessageRead(@Path("id") UUID messageId);

}
