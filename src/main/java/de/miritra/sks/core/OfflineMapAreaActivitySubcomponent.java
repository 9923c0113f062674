/*
 * Dagger Android injector for OfflineMapAreaActivity; the nested Factory creates the injector that
 * fills each activity instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.offlinemap.OfflineMapAreaActivity;

import dagger.android.AndroidInjector;

public interface OfflineMapAreaActivitySubcomponent extends AndroidInjector<OfflineMapAreaActivity> {

    interface Factory extends AndroidInjector.Factory<OfflineMapAreaActivity> {
    }
}
