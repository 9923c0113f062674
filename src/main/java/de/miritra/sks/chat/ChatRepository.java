/*
 * Contract for chat data: Flowables stream stored conversations and messages, while Completables
 * report whether marking a message read or sending one succeeded.
 */
package de.miritra.sks.chat;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface ChatRepository {

    Flowable<List<ChatConversation>> observeConversations();

    Completable markAsRead(UUID messageId);

    Flowable<List<ChatMessage>> observeMessages(UUID myDealerId);
    Flowable<List<ChatMessage>> getPendingMessages(UUID myDealerId);
    Flowable<List<ChatMessage>> getAllMessages();

    Completable sendMessage(UUID myDealerId, String message);
}
