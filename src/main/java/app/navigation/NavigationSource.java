package app.navigation;

import io.reactivex.Observable;

/**
 * Interface for types that can be used for navigation action publishing.
 */
public interface NavigationSource {
    /**
     * Retrieves navigation action stream.
     * @return Returns navigation action stream.
     */
    Observable<NavigationAction> getNavigations();
}
