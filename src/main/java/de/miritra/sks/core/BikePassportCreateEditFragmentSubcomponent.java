/*
 * Dagger Android injector contract for CreateEditFragment, offering its factory under three
 * interface names.
 */
package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.CreateEditFragment;

import dagger.android.AndroidInjector;

public interface BikePassportCreateEditFragmentSubcomponent extends AndroidInjector<CreateEditFragment> {
  interface BikePassportCreateEditFragmentSubcomponentBuilder extends AndroidInjector.Factory<CreateEditFragment> {
  }

    // Other names the component uses for this factory.
    interface Builder extends BikePassportCreateEditFragmentSubcomponentBuilder {
    }

    /**
     * Builder and Factory each extend the base factory directly, so neither is a subtype of the
     * other.
     */
    interface Factory extends BikePassportCreateEditFragmentSubcomponentBuilder {
    }
}
