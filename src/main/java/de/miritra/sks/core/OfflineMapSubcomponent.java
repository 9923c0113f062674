/*
 * Dagger Android injector for OfflineMapFragment2, whose nested Factory creates an injector for
 * each fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.offlinemap.OfflineMapFragment2;

import dagger.android.AndroidInjector;

public interface OfflineMapSubcomponent extends AndroidInjector<OfflineMapFragment2> {

    interface Factory extends AndroidInjector.Factory<OfflineMapFragment2> {
    }
}
