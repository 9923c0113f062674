package de.miritra.sks.core;

import de.miritra.sks.menu.MenuFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to MenuFragment; its Builder uses the same type.
 */
public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    interface Builder extends AndroidInjector.Factory<MenuFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
