/*
 * Dagger Android injector for DealerSelectionActivity; the nested Factory creates the injector
 * that fills each activity instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.DealerSelectionActivity;

import dagger.android.AndroidInjector;

public interface DealerSelectionActivitySubcomponent extends AndroidInjector<DealerSelectionActivity> {

    interface Factory extends AndroidInjector.Factory<DealerSelectionActivity> {
    }
}
