/*
 * Row kinds in the location list; only last-selection rows can be swiped away.
 */
package de.miritra.sks.navigation;

public enum LocationItemType {
    CURRENT_LOCATION_ITEM, LAST_SELECTION_ITEM, SUGGESTION_ITEM
}
