/*
 * Dagger Android injector for EmailCheckActivity; the nested Factory creates the injector that
 * fills each activity instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.emailcheck.EmailCheckActivity;

import dagger.android.AndroidInjector;

public interface EmailCheckActivitySubcomponent extends AndroidInjector<EmailCheckActivity> {

    interface Factory extends AndroidInjector.Factory<EmailCheckActivity> {
    }
}
