/*
 * Dagger Android injector contract for TutorialActivity; the nested factory interfaces let the
 * generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.tutorial.TutorialActivity;

import dagger.android.AndroidInjector;

public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
  interface TutorialActivitySubcomponentBuilder extends AndroidInjector.Factory<TutorialActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends TutorialActivitySubcomponentBuilder {
    }
}
