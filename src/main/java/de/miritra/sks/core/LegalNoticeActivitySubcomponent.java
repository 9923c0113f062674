/*
 * Dagger Android injector contract for LegalNoticeActivity; the nested factory interfaces let the
 * generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.staticcontent.LegalNoticeActivity;

import dagger.android.AndroidInjector;

public interface LegalNoticeActivitySubcomponent extends AndroidInjector<LegalNoticeActivity> {
  interface LegalNoticeActivitySubcomponentBuilder extends AndroidInjector.Factory<LegalNoticeActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends LegalNoticeActivitySubcomponentBuilder {
    }
}
