package de.miritra.sks.core;

import de.miritra.sks.chat.ChatListActivity;

import f.b.b;

/**
 * Subcomponent typed to ChatListActivity; its Builder uses the same type.
 */
public interface ChatListSubcomponent extends b<ChatListActivity> {
    interface Builder extends b.a<ChatListActivity> {
    }
}
