package de.miritra.sks.core;

import de.miritra.sks.chat.ChatListActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to ChatListActivity; its Builder uses the same type.
 */
public interface ChatListSubcomponent extends AndroidInjector<ChatListActivity> {
    interface Builder extends AndroidInjector.Factory<ChatListActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
