/*
 * Declares the Dagger Android injector for AirspyConnectActivity; Factory only adds a second name
 * for its factory interface.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyconnect.AirspyConnectActivity;

import dagger.android.AndroidInjector;

public interface AirspyConnectActivitySubcomponent extends AndroidInjector<AirspyConnectActivity> {
    interface ActivityComponentBuilder extends AndroidInjector.Factory<AirspyConnectActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends ActivityComponentBuilder {
    }
}
