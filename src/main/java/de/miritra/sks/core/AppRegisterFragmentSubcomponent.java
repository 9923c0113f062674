/*
 * Dagger Android injector contract for AppRegisterFragment; the nested factory interfaces let the
 * generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.register.AppRegisterFragment;

import dagger.android.AndroidInjector;

public interface AppRegisterFragmentSubcomponent extends AndroidInjector<AppRegisterFragment> {
  interface AppRegisterFragmentSubcomponentBuilder extends AndroidInjector.Factory<AppRegisterFragment> {
  }

    // Other names the component uses for this factory.
    interface Factory extends AppRegisterFragmentSubcomponentBuilder {
    }
}
