/*
 * Dagger Android injector for DealerSearchActivity; the nested Factory creates the injector that
 * fills each activity instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.dealersearch.DealerSearchActivity;

import dagger.android.AndroidInjector;

public interface DealerSearchActivitySubcomponent extends AndroidInjector<DealerSearchActivity> {

    interface Factory extends AndroidInjector.Factory<DealerSearchActivity> {
    }
}
