/*
 * Dagger factory that builds a NavigationController on each get call, taking the navigation source
 * and the activity from their providers at that moment. create is a static shortcut for the
 * constructor.
 */
package app.navigation;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Factory for {@link NavigationController}.
 */
public final class NavigationControllerFactory implements dagger.internal.Factory<NavigationController> {
    private final Provider<? extends NavigationSource> navigatorProvider;
    private final Provider<Activity> activityProvider;

    /**
     * Public constructor for {@link NavigationControllerFactory}.
     * @param navigatorProvider Navigation source provider.
     * @param activityProvider Activity instance provider.
     */
    public NavigationControllerFactory(Provider<? extends NavigationSource> navigatorProvider, Provider<Activity> activityProvider) {
        this.navigatorProvider = navigatorProvider;
        this.activityProvider = activityProvider;
    }

    public static NavigationControllerFactory create(Provider<? extends NavigationSource> navigatorProvider, Provider<Activity> activityProvider) {
        return new NavigationControllerFactory(navigatorProvider, activityProvider);
    }

    @Override
    public NavigationController get() {
        // Nothing is cached, so each call yields a separate controller with its own subscription.
        return new NavigationController(navigatorProvider.get(), activityProvider.get());
    }
}
