package app.navigation;

import android.app.Activity;

import i.a.a;

/**
 * Factory for {@link NavigationController}.
 */
public final class NavigationControllerFactory implements f.c.e_2<NavigationController> {
    private final a<NavigationSource> navigatorProvider;
    private final a<Activity> activityProvider;

    /**
     * Public constructor for {@link NavigationControllerFactory}.
     * @param navigatorProvider Navigation source provider.
     * @param activityProvider Activity instance provider.
     */
    public NavigationControllerFactory(a<NavigationSource> navigatorProvider, a<Activity> activityProvider) {
        this.navigatorProvider = navigatorProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Same as calling the constructor.
     */
    public static NavigationControllerFactory create(a<NavigationSource> navigatorProvider, a<Activity> activityProvider) {
        return new NavigationControllerFactory(navigatorProvider, activityProvider);
    }

    @Override
    public NavigationController get() {
        // Every call builds a new controller, reading both providers again.
        return new NavigationController(navigatorProvider.get(), activityProvider.get());
    }
}
