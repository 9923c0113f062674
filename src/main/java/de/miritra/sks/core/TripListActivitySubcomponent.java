/*
 * Dagger Android injector for TripListActivity, whose nested Factory creates an injector for each
 * activity instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.trip.TripListActivity;

import dagger.android.AndroidInjector;

public interface TripListActivitySubcomponent extends AndroidInjector<TripListActivity> {

    interface Factory extends AndroidInjector.Factory<TripListActivity> {
    }
}
