/*
 * Maps MenuCategory to and from the integer column that RoomMenuDao stores, using declaration
 * order.
 */
package de.miritra.sks.menu;

public class MenuCategoryConverter {

    /**
     * Throws ArrayIndexOutOfBoundsException for any number outside 0 to 7.
     */
    public static MenuCategory fromOrdinal(int ordinal) {
        return MenuCategory.values()[ordinal];
    }

    public static int toOrdinal(MenuCategory category) {
        return category.ordinal();
    }

}
