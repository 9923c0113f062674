/*
 * Dagger Android injector for MenuTileFragment, whose nested Factory creates an injector for each
 * fragment instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.menu.MenuTileFragment;

import dagger.android.AndroidInjector;

public interface MenuTileFragmentSubcomponent extends AndroidInjector<MenuTileFragment> {

    interface Factory extends AndroidInjector.Factory<MenuTileFragment> {
    }
}
