package de.miritra.sks.core;

import de.miritra.sks.chat.ChatDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to ChatDetailFragment; its Builder uses the same type.
 */
public interface ChatDetailSubcomponent extends AndroidInjector<ChatDetailFragment> {
    interface Builder extends AndroidInjector.Factory<ChatDetailFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
