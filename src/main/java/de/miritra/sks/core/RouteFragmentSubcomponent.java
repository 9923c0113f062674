/*
 * Dagger Android injector for RouteFragment, whose nested Factory creates an injector for each
 * fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.navigation.RouteFragment;

import dagger.android.AndroidInjector;

public interface RouteFragmentSubcomponent extends AndroidInjector<RouteFragment> {

    interface Factory extends AndroidInjector.Factory<RouteFragment> {
    }
}
