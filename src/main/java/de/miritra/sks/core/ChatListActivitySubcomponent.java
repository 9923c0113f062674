package de.miritra.sks.core;

import de.miritra.sks.chat.ChatListActivity;

/**
 * The name the component's injector map uses for ChatListSubcomponent, which injects ChatListActivity.
 */
public interface ChatListActivitySubcomponent extends ChatListSubcomponent {
    interface Factory extends ChatListSubcomponent.Factory {
    }
}
