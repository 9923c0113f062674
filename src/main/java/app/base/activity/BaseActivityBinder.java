/*
 * Static helpers that assign BaseActivity's package-private dispatchingInjector and
 * navigationController fields from outside the activity. Being in the same package is what gives
 * them access. The inject variants only delegate to the matching setters.
 */
package app.base.activity;

import dagger.android.DispatchingAndroidInjector;

import app.navigation.NavigationController;

/**
 * Internal binder for base activity implementation.
 */
public final class BaseActivityBinder {
    public static void setNavigationController(BaseActivity activity, NavigationController navigationController) {
        activity.navigationController = navigationController;
    }

    public static void setDispatchingInjector(BaseActivity activity, DispatchingAndroidInjector<Object> dispatchingInjector) {
        activity.dispatchingInjector = dispatchingInjector;
    }

    public static void injectNavigationController(BaseActivity activity, NavigationController navigationController) {
        setNavigationController(activity, navigationController);
    }

    public static void injectDispatchingInjector(BaseActivity activity, DispatchingAndroidInjector<Object> dispatchingInjector) {
        setDispatchingInjector(activity, dispatchingInjector);
    }
}
