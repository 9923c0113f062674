package app.navigation;

import h.a.t;

/**
 * Interface for types that can be used for navigation action publishing.
 */
public interface NavigationSource {
    /**
     * Retrieves navigation action stream.
     * @return Returns navigation action stream.
     */
    t<NavigationAction> getNavigations();
}
