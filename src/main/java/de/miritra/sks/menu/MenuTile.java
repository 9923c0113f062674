/*
 * Mutable record of one menu tile: its category, whether it is shown, and its place in the order.
 * Equality covers all three fields, while sorting looks only at orderRank.
 */
package de.miritra.sks.menu;

public class MenuTile implements Comparable<MenuTile> {

    /**
     * Set only by the constructor; active and orderRank change through setters, and equals and
     * hashCode change with them.
     */
    private MenuCategory category;
    private boolean active;
    private int orderRank;

    public MenuTile(final MenuCategory category, final boolean active, final int orderRank) {
        this.category = category;
        this.active = active;
        this.orderRank = orderRank;
    }

    public MenuCategory getCategory() {
        return category;
    }

    public boolean isActive() {
        return active;
    }

    public int getOrderRank() {
        return orderRank;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setOrderRank(final int orderRank) {
        this.orderRank = orderRank;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass never equals a MenuTile.
        if (o == null || MenuTile.class != o.getClass()) return false;
        final MenuTile menuItem = (MenuTile) o;
        if (active != menuItem.active) return false;
        if (orderRank != menuItem.orderRank) return false;
        return category == menuItem.category;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when category is null.
        int result = category.hashCode();
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + orderRank;
        return result;
    }

    @Override
    public int compareTo(final MenuTile another) {
        // Two tiles with the same rank compare as 0 even when their categories differ, so this
        // ordering does not agree with equals. Collections.sort is stable, so such tiles keep
        // their relative order.
        return Integer.compare(this.getOrderRank(), another.getOrderRank());
    }

}
