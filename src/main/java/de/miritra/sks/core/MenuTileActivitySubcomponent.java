package de.miritra.sks.core;

import de.miritra.sks.menu.MenuTileActivity;

import f.b.b;

/**
 * Subcomponent typed to MenuTileActivity; its Builder uses the same type.
 */
public interface MenuTileActivitySubcomponent extends b<MenuTileActivity> {
    interface Builder extends b.a<MenuTileActivity> {
    }
}
