package de.miritra.sks.menu;

/**
 * Stored rows hold the ordinal, so reordering or inserting constants remaps saved tiles.
 */
public enum MenuCategory {
    NAVIGATION(0),
    COCKPIT(1),
    BIKE_PASSPORT(2),
    TRIPS(3),
    PRESS_CALC(4),
    DEALER(5),
    AIRSPY(6),
    SETTINGS(7);

    MenuCategory(int value) {
        // the value is not stored; persistence uses the ordinal
    }
}
