/*
 * Backs ChatRepository with a local ChatMessageDao for reads and a lazily created ChatApi for
 * writes. Every read returns a dao stream subscribed on the io scheduler. Every write calls the
 * server first and changes the database only in doOnComplete, so a failed call leaves the local
 * data untouched.
 */
package de.miritra.sks.chat;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ChatRepositoryImpl implements ChatRepository {

    private final ChatMessageDao dao;
    private final Lazy<ChatApi> service;

    ChatRepositoryImpl(ChatMessageDao dao, Lazy<ChatApi> service) {
        this.dao = dao;
        this.service = service;
    }
    @Override
    public Flowable<List<ChatConversation>> observeConversations() {
        return dao.observeConversations().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable markAsRead(UUID messageId) {
        // Only after the server confirms is the local row marked read, looked up by id and then
        // addressed by its dealer and position.
        return service.get().markMessageRead(messageId).doOnComplete(() -> removeLocalMessage(messageId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Flowable<List<ChatMessage>> observeMessages(UUID myDealerId) {
        return dao.observeMessagesByDealer(myDealerId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Flowable<List<ChatMessage>> getPendingMessages(UUID myDealerId) {
        return dao.observeUnreadByDealer(myDealerId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Flowable<List<ChatMessage>> getAllMessages() {
        return dao.observeUnreadMessages().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable sendMessage(UUID myDealerId, String message) {
        // The id is created here so that the server call and the local row carry the same one.
        UUID id = UUID.randomUUID();
        return service.get().sendChatMessage(myDealerId, id, message).doOnComplete(() -> storeOutgoingMessage(myDealerId, id, message)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private void removeLocalMessage(UUID messageId) {
       ChatMessage chatMessage = dao.getMessageById(messageId);
       dao.markAsRead(chatMessage.getMyDealerId(), chatMessage.getPosition());
    }

    private void storeOutgoingMessage(UUID myDealerId, UUID messageId, String message) {
        // The new message continues the dealer's position sequence: if the last position is 7, the
        // new one is 8.
        int lastPosition = dao.getLastPosition(myDealerId);
        int position = lastPosition + 1;
        ChatMessage chatMessage = new ChatMessage(messageId, message, new Date(), MessageDirection.OUTGOING.getValue(), false, position, myDealerId);
        dao.insertAll(Collections.singletonList(chatMessage));
    }

}
