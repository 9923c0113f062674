package de.miritra.sks.core;

import de.miritra.sks.landing.LandingFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector for LandingFragment; the nested factory creates one per instance.
 */
public interface LandingFragmentSubcomponent extends AndroidInjector<LandingFragment> {
  interface LandingFragmentSubcomponentBuilder extends AndroidInjector.Factory<LandingFragment> {
  }

    // Other names the component uses for this factory.
    interface Factory extends LandingFragmentSubcomponentBuilder {
    }
}
