/*
 * Dagger Android injector for MenuTileSettingsFragment; the nested Factory creates the injector
 * that fills each fragment instance's injected members.
 */
package de.miritra.sks.core;

import de.miritra.sks.menu.MenuTileSettingsFragment;

import dagger.android.AndroidInjector;

public interface  MenuTileSettingsFragmentSubcomponent extends AndroidInjector<MenuTileSettingsFragment> {

    interface Factory extends AndroidInjector.Factory<MenuTileSettingsFragment> {
    }
}
