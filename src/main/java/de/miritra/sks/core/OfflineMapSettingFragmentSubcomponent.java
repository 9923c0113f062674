/*
 * Dagger Android injector contract for OfflineMapSettingFragment; the nested factory interfaces
 * let the generated component create the injector under either of the two names.
 */
package de.miritra.sks.core;

import de.miritra.sks.offlinemap.OfflineMapSettingFragment;

import dagger.android.AndroidInjector;

public interface OfflineMapSettingFragmentSubcomponent extends AndroidInjector<OfflineMapSettingFragment> {
  interface OfflineMapSettingFragmentSubcomponentBuilder extends AndroidInjector.Factory<OfflineMapSettingFragment> {
  }

    // Other names the component uses for this factory.
    interface Factory extends OfflineMapSettingFragmentSubcomponentBuilder {
    }
}
