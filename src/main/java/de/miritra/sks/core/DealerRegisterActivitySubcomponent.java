/*
 * Dagger Android injector for DealerRegisterActivity; the nested Factory creates the injector that
 * fills each activity instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.register.DealerRegisterActivity;

import dagger.android.AndroidInjector;

public interface DealerRegisterActivitySubcomponent extends AndroidInjector<DealerRegisterActivity> {

    interface Factory extends AndroidInjector.Factory<DealerRegisterActivity> {
    }
}
