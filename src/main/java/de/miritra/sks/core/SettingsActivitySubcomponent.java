/*
 * Dagger Android injector for SettingsActivity, whose nested Factory creates an injector for each
 * activity instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    interface Factory extends AndroidInjector.Factory<SettingsActivity> {
    }
}
