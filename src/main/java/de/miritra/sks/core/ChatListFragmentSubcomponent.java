package de.miritra.sks.core;

import de.miritra.sks.chat.ConversationListFragment;

/**
 * The name the component's injector map uses for ChatDetailFragmentSubcomponent, which injects ConversationListFragment.
 */
public interface ChatListFragmentSubcomponent extends ChatDetailFragmentSubcomponent {
    interface Factory extends ChatDetailFragmentSubcomponent.Factory {
    }
}
