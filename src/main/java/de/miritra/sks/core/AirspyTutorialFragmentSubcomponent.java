/*
 * Dagger Android injector for AirspyTutorialFragment; the nested Factory creates the injector that
 * fills each fragment instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspytutorial.AirspyTutorialFragment;

import dagger.android.AndroidInjector;

public interface AirspyTutorialFragmentSubcomponent extends AndroidInjector<AirspyTutorialFragment> {

    interface Factory extends AndroidInjector.Factory<AirspyTutorialFragment> {
    }
}
