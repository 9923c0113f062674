/*
 * Access to stored chat messages on top of the shared UUID-synchronised DAO: reads are streams of
 * message or conversation lists, and writes are plain calls.
 */
package de.miritra.sks.chat;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface ChatMessageDao extends UuidSynchronizedModelDao<ChatMessage> {
    Flowable<List<ChatMessage>> observeMessagesByDealer(UUID dealerId);

    @Override
    void insertAll(List<ChatMessage> messages);

    Flowable<List<ChatMessage>> observeUnreadMessages();

    Flowable<List<ChatConversation>> observeConversations();

    Flowable<List<ChatMessage>> observeUnreadByDealer(UUID dealerId);

    ChatMessage getMessageById(UUID id);

    /**
     * Marks read every message of the dealer whose position is at or below the given one.
     */
    void markAsRead(UUID dealerId, int position);

    /**
     * Returns the highest message position stored for the dealer.
     */
    int getLastPosition(UUID dealerId);
}
