/*
 * Dagger Android injector for DealerSearchFragment; the nested Factory creates the injector that
 * fills each fragment instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.dealersearch.DealerSearchFragment;

import dagger.android.AndroidInjector;

public interface DealerSearchFragmentSubcomponent extends AndroidInjector<DealerSearchFragment> {

    interface Factory extends AndroidInjector.Factory<DealerSearchFragment> {
    }
}
