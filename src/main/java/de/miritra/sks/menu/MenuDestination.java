/*
 * Menu entries with fixed integer codes that the presenters store in selectedItem and compare
 * against.
 */
package de.miritra.sks.menu;

public enum MenuDestination {
    NAVIGATION(0),
    COCKPIT(1),
    BIKE_PASSPORT(2),
    BIKE_DEALER(3),
    DEALER_CHAT(4);

    private final int code;

    MenuDestination(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
