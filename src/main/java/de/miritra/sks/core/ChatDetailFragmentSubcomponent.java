package de.miritra.sks.core;

import de.miritra.sks.chat.ConversationListFragment;

import dagger.android.AndroidInjector;

/**
 * Typed to ConversationListFragment; its Builder uses the same type.
 */
public interface ChatDetailFragmentSubcomponent extends AndroidInjector<ConversationListFragment> {
    interface Builder extends AndroidInjector.Factory<ConversationListFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
