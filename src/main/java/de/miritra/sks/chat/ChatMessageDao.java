package de.miritra.sks.chat;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

public interface ChatMessageDao extends UuidSynchronizedModelDao<ChatMessage> {
    i_2<List<ChatMessage>> observeMessagesByDealer(UUID dealerId);

    @Override
    void insertAll(List<ChatMessage> messages);

    i_2<List<ChatMessage>> observeUnreadMessages();

    i_2<List<ChatConversation>> observeConversations();

    i_2<List<ChatMessage>> observeUnreadByDealer(UUID dealerId);

    ChatMessage getMessageById(UUID id);

    /**
     * Clears the unread flag on every message of the dealer whose position is at or below the
     * given one.
     */
    void markAsRead(UUID dealerId, int position);

    int getLastPosition(UUID dealerId);
}
