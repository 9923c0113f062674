/*
 * Dagger Android injector for RouteActivity, whose nested Factory creates an injector for each
 * activity instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.navigation.RouteActivity;

import dagger.android.AndroidInjector;

public interface RouteActivitySubcomponent extends AndroidInjector<RouteActivity> {

    interface Factory extends AndroidInjector.Factory<RouteActivity> {
    }
}
