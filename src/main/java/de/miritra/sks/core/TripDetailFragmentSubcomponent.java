/*
 * Dagger Android injector for TripDetailFragment, whose nested Factory creates an injector for
 * each fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.trip.TripDetailFragment;

import dagger.android.AndroidInjector;

public interface TripDetailFragmentSubcomponent extends AndroidInjector<TripDetailFragment> {

    interface Factory extends AndroidInjector.Factory<TripDetailFragment> {
    }
}
