package de.miritra.sks.chat;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import app.sync.impl.k_2;
import ui.binding.i_2;

import h.a.b;
import h.a.h0.c_2;
import h.a.w;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for one conversation screen. conversationId and the draft message are carried across
 * recreation through the bundle.
 */
public class ConversationPresenter extends i_2<ChatView> {

    private final ChatRepository chatRepository;
    private final AppNavigator conversationService;
    private final k_2 messageSource;

    private UUID conversationId;
    private UUID dealerId;
    private String message;


    public ConversationPresenter(ChatRepository chatRepository, k_2 messageSource, AppNavigator conversationService) {
        this.chatRepository = chatRepository;
        this.messageSource = messageSource;
        this.conversationService = conversationService;
    }


    /**
     * tick is ignored. The parameter exists only so this method can serve as the mapping function
     * for each emitted tick.
     */
    private w pollMessages(Long tick) {
        return messageSource.d();
    }

    private h.a.i_2<List<ChatMessage>> loadConversation() {
        return chatRepository.observeMessages(conversationId)
                .L(h.a.g0.b.a.a());
    }

    private b sendMessage() {
        return chatRepository.sendMessage(conversationId, message)
                .v(h.a.g0.b.a.a());
    }

    // Calls the message source every 30 seconds
    private c_2 startPolling() {
        return h.a.t.v0(30, TimeUnit.SECONDS).y(tick -> pollMessages(tick))
                .O0()
                .b1();
    }

    private c_2 markMessagesRead() {
        return chatRepository.markAsRead(dealerId).z()
                .A();
    }

    /**
     * The keys read here must match the ones written in h: "id" and "message". Without a bundle,
     * the fields keep whatever the setters assigned.
     */
    @Override protected void e(Bundle bundle) {
        super.e(bundle);
        if(bundle != null) {
            conversationId = (UUID) bundle.getSerializable("id");
            message = bundle.getString("message");
        }
        // Task ids: 1 loads the messages, 2 sends the message, 3 polls, 4 uses the dealer id
        R(1, this::loadConversation, ChatView::showMessages);
        M(2, this::sendMessage, view -> view.onSendSucceeded(), (view, error) -> view.onSendFailed());
        p(3, this::startPolling);
        p(4, this::markMessagesRead);
    }

    @Override protected void g() {
        super.g();
        w(3);
    }

    /**
     * Assigned first, because markMessagesRead reads the dealerId field rather than taking an
     * argument.
     */
    public void setDealerId(UUID dealerId) {
        this.dealerId = dealerId;
        v(4);
    }

    @Override protected void h(Bundle bundle) {
        super.h(bundle);

        bundle.putSerializable("id", conversationId);
        bundle.putString("message", message);
    }

    @Override protected void i(ChatView view) {
        super.i(view);
        v(3);
    }

    public void removeConversation() {
        conversationService.openDealerDetail(conversationId);
    }

    /**
     * Assigned first, because sendMessage reads the message field rather than taking an argument.
     */
    public void setMessage(String message) {
        this.message = message;
        v(2);
    }

    /**
     * Assigned first, because loadConversation reads the conversationId field rather than taking
     * an argument.
     */
    public void setConversationId(UUID id) {
        this.conversationId = id;
        v(1);
    }

}
