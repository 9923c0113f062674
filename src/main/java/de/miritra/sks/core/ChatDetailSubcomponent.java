package de.miritra.sks.core;

import de.miritra.sks.chat.ChatDetailFragment;

import f.b.b;

/**
 * Subcomponent typed to ChatDetailFragment; its Builder uses the same type.
 */
public interface ChatDetailSubcomponent extends b<ChatDetailFragment> {
    interface Builder extends b.a<ChatDetailFragment> {
    }
}
