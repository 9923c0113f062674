package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.tutorial.TutorialFragment;

/**
 * Injects a single TutorialFragment; dagger.android creates it through Builder.
 */
public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {

    interface Builder extends AndroidInjector.Factory<TutorialFragment> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
