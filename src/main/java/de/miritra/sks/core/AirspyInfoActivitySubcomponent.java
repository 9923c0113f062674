/*
 * Dagger Android injector for AirspyInfoActivity; the nested Factory creates the injector that
 * fills each activity instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyinfo.AirspyInfoActivity;

import dagger.android.AndroidInjector;

public interface AirspyInfoActivitySubcomponent extends AndroidInjector<AirspyInfoActivity> {

    interface Factory extends AndroidInjector.Factory<AirspyInfoActivity> {
    }
}
