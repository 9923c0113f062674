/*
 * Dagger Android injector for AirspyTutorialActivity; the nested Factory creates the injector that
 * fills each activity instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspytutorial.AirspyTutorialActivity;

import dagger.android.AndroidInjector;

public interface AirspyTutorialActivitySubcomponent extends AndroidInjector<AirspyTutorialActivity> {

    interface Factory extends AndroidInjector.Factory<AirspyTutorialActivity> {
    }
}
