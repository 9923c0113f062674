package de.miritra.sks.chat;

import h.a.b;

import java.util.UUID;

import q.z.c_2;
import q.z.e_2;
import q.z.n_2;
import q.z.o_2;
import q.z.s;

public interface ChatApi {

    /**
     * Sends one message to a dealer chat. The caller supplies the message id.
     */
    @e_2
    @o_2("my-dealer/{id}/chat")
    b sendChatMessage(
            @s("id") UUID dealerId,
            @c_2("id") UUID messageId,
            @c_2("content") String content
    );

    /**
     * Marks one message as read.
     */
    @n_2("chat-message/{id}/read")
    b markMessageRead(@s("id") UUID messageId);

}
