/*
 * Dagger Android injector for MenuTileSettingsActivity; the nested Factory creates the injector
 * that fills each activity instance's members.
 */
package de.miritra.sks.core;

import de.miritra.sks.menu.MenuTileSettingsActivity;

import dagger.android.AndroidInjector;

public interface MenuTileSettingsActivitySubcomponent extends AndroidInjector<MenuTileSettingsActivity> {

    interface Factory extends AndroidInjector.Factory<MenuTileSettingsActivity> {
    }
}
