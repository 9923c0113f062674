/*
 * Dagger Android injector contract for BikePassportCreateActivity, offering its factory under
 * three interface names.
 */
package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.BikePassportCreateActivity;

import dagger.android.AndroidInjector;

public interface BikePassportCreateActivitySubcomponent extends AndroidInjector<BikePassportCreateActivity> {
  interface BikePassportCreateActivitySubcomponentBuilder extends AndroidInjector.Factory<BikePassportCreateActivity> {
  }

    // Other names the component uses for this factory.
    interface Builder extends BikePassportCreateActivitySubcomponentBuilder {
    }

    /**
     * Factory extends both other interfaces, so one implementation satisfies every name the
     * component looks up.
     */
    interface Factory extends BikePassportCreateActivitySubcomponentBuilder, Builder {
    }
}
