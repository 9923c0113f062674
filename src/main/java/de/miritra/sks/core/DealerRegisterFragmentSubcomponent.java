/*
 * Dagger Android injector for DealerRegisterFragment; the nested Factory creates the injector that
 * fills each fragment instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.register.DealerRegisterFragment;

import dagger.android.AndroidInjector;

public interface DealerRegisterFragmentSubcomponent extends AndroidInjector<DealerRegisterFragment> {

    interface Factory extends AndroidInjector.Factory<DealerRegisterFragment> {
    }
}
