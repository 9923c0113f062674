/*
 * Dagger Android injector for LandingActivity, whose nested Factory creates an injector for each
 * activity instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.landing.LandingActivity;

import dagger.android.AndroidInjector;

public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {

    interface Factory extends AndroidInjector.Factory<LandingActivity> {
    }
}
