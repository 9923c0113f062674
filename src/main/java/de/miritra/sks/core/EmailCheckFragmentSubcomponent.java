/*
 * Dagger Android injector for EmailCheckFragment; the nested Factory creates the injector that
 * fills each fragment instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.emailcheck.EmailCheckFragment;

import dagger.android.AndroidInjector;

public interface EmailCheckFragmentSubcomponent extends AndroidInjector<EmailCheckFragment> {

    interface Factory extends AndroidInjector.Factory<EmailCheckFragment> {
    }
}
