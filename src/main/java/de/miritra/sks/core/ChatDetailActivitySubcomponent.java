package de.miritra.sks.core;

import de.miritra.sks.chat.ChatDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ChatDetailActivity; Builder is the factory Dagger uses to create it.
 */
public interface ChatDetailActivitySubcomponent extends AndroidInjector<ChatDetailActivity> {

    interface Builder extends AndroidInjector.Factory<ChatDetailActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
