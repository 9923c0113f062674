/*
 * Dagger Android injector contract for OfflineMapSettingActivity; the nested factory interfaces
 * let the generated component create the injector under either of the two names.
 */
package de.miritra.sks.core;

import de.miritra.sks.offlinemap.OfflineMapSettingActivity;

import dagger.android.AndroidInjector;

public interface OfflineMapSettingActivitySubcomponent extends AndroidInjector<OfflineMapSettingActivity> {
  interface OfflineMapSettingActivitySubcomponentBuilder extends AndroidInjector.Factory<OfflineMapSettingActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends OfflineMapSettingActivitySubcomponentBuilder {
    }
}
