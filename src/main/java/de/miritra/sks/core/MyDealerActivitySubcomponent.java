/*
 * Dagger Android injector for MyDealerActivity, whose nested Factory creates an injector for each
 * activity instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.dealer.MyDealerActivity;

import dagger.android.AndroidInjector;

public interface MyDealerActivitySubcomponent extends AndroidInjector<MyDealerActivity> {

    interface Factory extends AndroidInjector.Factory<MyDealerActivity> {
    }
}
