package de.miritra.sks.chat;

import h.a.b;
import h.a.i_2;

import java.util.List;
import java.util.UUID;

public interface ChatRepository {

    i_2<List<ChatConversation>> getConversations();

    b deleteMessage(UUID messageId);

    i_2<List<ChatMessage>> getMessages(UUID myDealerId);
    i_2<List<ChatMessage>> getPendingMessages(UUID myDealerId);
    i_2<List<ChatMessage>> getAllMessages();

    b sendMessage(UUID myDealerId, String message);
}
