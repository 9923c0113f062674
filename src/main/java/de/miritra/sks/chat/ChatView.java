/*
 * Callbacks for one conversation screen: new message lists, and the outcome of sending a message.
 */
package de.miritra.sks.chat;

import java.util.List;

public interface ChatView {
    void showMessages(List<ChatMessage> messages);
    void onSendSucceeded();
    void onSendFailed();
}
