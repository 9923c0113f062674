/*
 * Presenter for the conversation list. It streams conversation summaries from ChatRepository,
 * delivered on the Android main thread, to ConversationListView.showConversations. When a
 * conversation is chosen, it opens the chat detail through AppNavigator.
 */
package de.miritra.sks.chat;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import ui.binding.ViewResultBinder;

import java.util.List;
import java.util.UUID;

public class ConversationListPresenter extends ViewResultBinder<ConversationListView> {

    /**
     * Lazy handle: the navigator is resolved only when it is first needed.
     */
    private final dagger.Lazy<AppNavigator> messengerProvider;
    private final ChatRepository chatRepository;

    public ConversationListPresenter(ChatRepository chatRepository, dagger.Lazy<AppNavigator> messengerProvider) {
        this.chatRepository = chatRepository;
        this.messengerProvider = messengerProvider;
    }

    private io.reactivex.Flowable<List<ChatConversation>> loadConversations() {
        // observeOn moves emissions to the main thread, so showConversations can touch views.
        return chatRepository.observeConversations()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void sendMessage(UUID conversationId, String message) {
        // The first get() resolves the navigator, and later calls return that same instance.
        messengerProvider.get().openChatDetail(conversationId, message);
    }

    @Override
    protected void e(Bundle bundle) {
        super.e(bundle);
        R(1, this::loadConversations, ConversationListView::showConversations);

        // Start loading only on first creation
        if(bundle == null) {
            v(1);
        }
    }
}
