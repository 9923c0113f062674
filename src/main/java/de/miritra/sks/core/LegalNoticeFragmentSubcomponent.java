/*
 * Dagger Android injector contract for LegalNoticeFragment; the nested factory interfaces let the
 * generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.staticcontent.LegalNoticeFragment;

import dagger.android.AndroidInjector;

public interface LegalNoticeFragmentSubcomponent extends AndroidInjector<LegalNoticeFragment> {
  interface LegalNoticeFragmentSubcomponentBuilder extends AndroidInjector.Factory<LegalNoticeFragment> {
  }

    // Other names the component uses for this factory.
    interface Factory extends LegalNoticeFragmentSubcomponentBuilder {
    }
}
