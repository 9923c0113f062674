/*
 * Dagger Android injector for AirspyFragment, whose nested Factory creates an injector for each
 * fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspy.AirspyFragment;

import dagger.android.AndroidInjector;

public interface AirspyFragmentSubcomponent extends AndroidInjector<AirspyFragment> {

    interface Factory extends AndroidInjector.Factory<AirspyFragment> {
    }
}
