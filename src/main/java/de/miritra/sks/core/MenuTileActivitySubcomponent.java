package de.miritra.sks.core;

import de.miritra.sks.menu.MenuTileActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to MenuTileActivity; its Builder uses the same type.
 */
public interface MenuTileActivitySubcomponent extends AndroidInjector<MenuTileActivity> {
    interface Builder extends AndroidInjector.Factory<MenuTileActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
