/*
 * Dagger Android injector for OfflineMapActivity; the nested Factory creates the injector that
 * fills each activity instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.offlinemap.OfflineMapActivity;

import dagger.android.AndroidInjector;

public interface OfflineMapActivitySubcomponent extends AndroidInjector<OfflineMapActivity> {

    interface Factory extends AndroidInjector.Factory<OfflineMapActivity> {
    }
}
