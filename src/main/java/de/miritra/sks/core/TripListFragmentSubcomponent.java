/*
 * Dagger Android injector for TripListFragment, whose nested Factory creates an injector for each
 * fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.trip.TripListFragment;

import dagger.android.AndroidInjector;

public interface TripListFragmentSubcomponent extends AndroidInjector<TripListFragment> {

    interface Factory extends AndroidInjector.Factory<TripListFragment> {
    }
}
