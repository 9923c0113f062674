/*
 * Dagger Android injector for AirspyProfilesActivity; the nested Factory creates the injector that
 * fills each activity instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyprofiles.AirspyProfilesActivity;

import dagger.android.AndroidInjector;

public interface AirspyProfilesActivitySubcomponent extends AndroidInjector<AirspyProfilesActivity> {

    interface Factory extends AndroidInjector.Factory<AirspyProfilesActivity> {
    }
}
