/*
 * Dagger Android injector contract for AppRegisterActivity; the nested factory interfaces let the
 * generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.register.AppRegisterActivity;

import dagger.android.AndroidInjector;

public interface AppRegisterActivitySubcomponent extends AndroidInjector<AppRegisterActivity> {
  interface AppRegisterActivitySubcomponentBuilder extends AndroidInjector.Factory<AppRegisterActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends AppRegisterActivitySubcomponentBuilder {
    }
}
