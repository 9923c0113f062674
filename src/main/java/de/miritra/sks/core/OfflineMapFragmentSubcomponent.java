/*
 * Dagger Android injector for OfflineMapFragment; the nested Factory creates the injector that
 * fills each fragment instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.offlinemap.OfflineMapFragment;

import dagger.android.AndroidInjector;

public interface OfflineMapFragmentSubcomponent extends AndroidInjector<OfflineMapFragment> {

    interface Factory extends AndroidInjector.Factory<OfflineMapFragment> {
    }
}
