/*
 * Dagger Android injector targeting DealerSelectionFragment; its nested Factory creates an
 * injector for each fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.DealerSelectionFragment;

import dagger.android.AndroidInjector;

public interface BikePassportCreateEditSubcomponent extends AndroidInjector<DealerSelectionFragment> {

    interface Factory extends AndroidInjector.Factory<DealerSelectionFragment> {
    }
}
