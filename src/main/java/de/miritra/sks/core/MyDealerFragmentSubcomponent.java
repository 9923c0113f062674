/*
 * Dagger Android injector for MyDealerFragment, whose nested Factory creates an injector for each
 * fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.dealer.MyDealerFragment;

import dagger.android.AndroidInjector;

public interface MyDealerFragmentSubcomponent extends AndroidInjector<MyDealerFragment> {

    interface Factory extends AndroidInjector.Factory<MyDealerFragment> {
    }
}
