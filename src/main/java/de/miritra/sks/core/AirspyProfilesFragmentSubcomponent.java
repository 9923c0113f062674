/*
 * Dagger Android injector for AirspyProfilesFragment; the nested Factory creates the injector that
 * fills each fragment instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyprofiles.AirspyProfilesFragment;

import dagger.android.AndroidInjector;

public interface AirspyProfilesFragmentSubcomponent extends AndroidInjector<AirspyProfilesFragment> {

    interface Factory extends AndroidInjector.Factory<AirspyProfilesFragment> {
    }
}
