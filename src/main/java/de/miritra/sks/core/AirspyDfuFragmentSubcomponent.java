/*
 * Dagger Android injector for AirspyDfuFragment, whose nested Factory creates an injector for each
 * fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspydfu.AirspyDfuFragment;

import dagger.android.AndroidInjector;

public interface AirspyDfuFragmentSubcomponent extends AndroidInjector<AirspyDfuFragment> {

    interface Factory extends AndroidInjector.Factory<AirspyDfuFragment> {
    }
}
