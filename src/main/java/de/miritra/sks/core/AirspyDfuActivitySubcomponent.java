/*
 * Dagger Android injector for AirspyDfuActivity, whose nested Factory creates an injector for each
 * activity instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspydfu.AirspyDfuActivity;

import dagger.android.AndroidInjector;

public interface AirspyDfuActivitySubcomponent extends AndroidInjector<AirspyDfuActivity> {

    interface Factory extends AndroidInjector.Factory<AirspyDfuActivity> {
    }
}
