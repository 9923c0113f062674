/*
 * Dagger Android injector for TripDetailActivity, whose nested Factory creates an injector for
 * each activity instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.trip.TripDetailActivity;

import dagger.android.AndroidInjector;

public interface TripDetailActivitySubcomponent extends AndroidInjector<TripDetailActivity> {

    interface Factory extends AndroidInjector.Factory<TripDetailActivity> {
    }
}
