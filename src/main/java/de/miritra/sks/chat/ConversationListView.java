/*
 * Receives each new list of conversation summaries for display.
 */
package de.miritra.sks.chat;

import java.util.List;

public interface ConversationListView {
    void showConversations(List<ChatConversation> conversations);
}
