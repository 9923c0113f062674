package de.miritra.sks.chat;

import f.a;

import h.a.b;
import h.a.i_2;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class ChatRepositoryImpl implements ChatRepository {

    private final ChatMessageDao dao;
    private final a<ChatApi> service;

    ChatRepositoryImpl(ChatMessageDao dao, a<ChatApi> service) {
        this.dao = dao;
        this.service = service;
    }
    @Override
    public i_2<List<ChatConversation>> getConversations() {
        return dao.observeConversations().a0(h.a.q0.a.c());
    }

    @Override
    public b deleteMessage(UUID messageId) {
        return service.get().markMessageRead(messageId).m(() -> removeLocalMessage(messageId)).E(h.a.q0.a.c());
    }

    @Override
    public i_2<List<ChatMessage>> getMessages(UUID myDealerId) {
        return dao.observeMessagesByDealer(myDealerId).a0(h.a.q0.a.c());
    }

    @Override
    public i_2<List<ChatMessage>> getPendingMessages(UUID myDealerId) {
        return dao.observeUnreadByDealer(myDealerId).a0(h.a.q0.a.c());
    }

    @Override
    public i_2<List<ChatMessage>> getAllMessages() {
        return dao.observeUnreadMessages().a0(h.a.q0.a.c());
    }

    @Override
    public b sendMessage(UUID myDealerId, String message) {
        UUID id = UUID.randomUUID();
        return service.get().sendChatMessage(myDealerId, id, message).m(() -> storeOutgoingMessage(myDealerId, id, message)).E(h.a.q0.a.c());
    }

    private void removeLocalMessage(UUID messageId) {
       ChatMessage chatMessage = dao.getMessageById(messageId);
       dao.markAsRead(chatMessage.getMyDealerId(), chatMessage.getPosition());
    }

    private void storeOutgoingMessage(UUID myDealerId, UUID messageId, String message) {
        int lastPosition = dao.getLastPosition(myDealerId);
        int position = lastPosition + 1;
        ChatMessage chatMessage = new ChatMessage(messageId, message, new Date(), MessageDirection.OUTGOING.getValue(), false, position, myDealerId);
        dao.insert(Collections.singletonList(chatMessage));
    }

}
