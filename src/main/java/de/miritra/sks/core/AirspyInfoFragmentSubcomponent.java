/*
 * Dagger Android injector for AirspyInfoFragment; the nested Factory creates the injector that
 * fills each fragment instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyinfo.AirspyInfoFragment;

import dagger.android.AndroidInjector;

public interface AirspyInfoFragmentSubcomponent extends AndroidInjector<AirspyInfoFragment> {

    interface Factory extends AndroidInjector.Factory<AirspyInfoFragment> {
    }
}
