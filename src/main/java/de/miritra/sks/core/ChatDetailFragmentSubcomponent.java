package de.miritra.sks.core;

import de.miritra.sks.chat.ConversationListFragment;

import f.b.b;

/**
 * Typed to ConversationListFragment; its Builder uses the same type.
 */
public interface ChatDetailFragmentSubcomponent extends b<ConversationListFragment> {
    interface Builder extends b.a<ConversationListFragment> {
    }
}
