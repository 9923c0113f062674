package de.miritra.sks.core;

import de.miritra.sks.menu.MenuFragment;

import f.b.b;

/**
 * Subcomponent typed to MenuFragment; its Builder uses the same type.
 */
public interface MenuFragmentSubcomponent extends b<MenuFragment> {
    interface Builder extends b.a<MenuFragment> {
    }
}
