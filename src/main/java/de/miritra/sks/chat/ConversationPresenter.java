/*
 * Presenter for one chat conversation. It streams that conversation's messages from
 * ChatRepository, sends a pending message, marks a dealer's messages read, and polls SyncManager
 * every 30 seconds. The conversation id and the pending message are written to the Bundle under
 * "id" and "message" and read back from it, so they outlive recreation. Each setter assigns its
 * field before passing the matching id (1, 2 or 4) to v, because the registered functions read
 * these fields rather than taking arguments.
 */
package de.miritra.sks.chat;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import app.sync.impl.SyncManager;
import ui.binding.ViewResultBinder;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ConversationPresenter extends ViewResultBinder<ChatView> {

    private final ChatRepository chatRepository;
    private final AppNavigator conversationService;
    private final SyncManager messageSource;

    /**
     * These fields are read when the functions run, not when they are registered. They stay null
     * until set by a setter or restored from the Bundle.
     */
    private UUID conversationId;
    private UUID dealerId;
    private String message;


    public ConversationPresenter(ChatRepository chatRepository, SyncManager messageSource, AppNavigator conversationService) {
        this.chatRepository = chatRepository;
        this.messageSource = messageSource;
        this.conversationService = conversationService;
    }


    /**
     * The tick value is unused; each tick only subscribes to observeCurrentState.
     */
    private ObservableSource pollMessages(Long tick) {
        return messageSource.observeCurrentState();
    }

    private io.reactivex.Flowable<List<ChatMessage>> loadConversation() {
        return chatRepository.observeMessages(conversationId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Completable sendMessage() {
        return chatRepository.sendMessage(conversationId, message)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Calls the message source every 30 seconds
    private Disposable startPolling() {
        // interval first emits after 30 seconds, not immediately. concatMap runs the polls one
        // after another, so a tick's poll starts only when the previous source completes. retry
        // resubscribes after any error, which restarts the 30-second count.
        return io.reactivex.Observable.interval(30, TimeUnit.SECONDS).concatMap(tick -> pollMessages(tick))
                .retry()
                .subscribe();
    }

    private Disposable markMessagesRead() {
        // retry resubscribes after every error without limit, so a failing mark-read is tried
        // again immediately.
        return chatRepository.markAsRead(dealerId).retry()
                .subscribe();
    }

    @Override protected void e(Bundle bundle) {
        super.e(bundle);
        // The Bundle is null on first creation, and the fields then keep their current values.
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

    public void setDealerId(UUID dealerId) {
        this.dealerId = dealerId;
        v(4);
    }

    @Override protected void h(Bundle bundle) {
        super.h(bundle);

        // These keys must match the ones read back in e.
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
     * Stores the text first, so sendMessage sends the new value.
     */
    public void setMessage(String message) {
        this.message = message;
        v(2);
    }

    public void setConversationId(UUID id) {
        this.conversationId = id;
        v(1);
    }

}
