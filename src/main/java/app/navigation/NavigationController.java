package app.navigation;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

/**
 * Controller that observes navigation requests from {@link NavigationSource} and
 * performs its execution for the {@link Activity} instance it is tied to.
 */
public class NavigationController {
    private final NavigationSource navigator;
    private final Activity activity;
    private Disposable subscription;

    /**
     * Public constructor for {@link NavigationController}.
     * @param navigator Source of navigations.
     * @param activity Activity instance.
     */
    public NavigationController(NavigationSource navigator, Activity activity) {
        this.navigator = navigator;
        this.activity = activity;
    }

    private void navigate(NavigationAction action) {
        // Actions always run against the activity given at construction.
        action.execute(activity);
    }

    /**
     * Starts navigation controller.
     * For each navigation request from {@link NavigationSource} navigation action is executed.
     */
    public void start() {
        // Each call replaces the stored subscription, so start and stop must alternate, with start
        // first.
        subscription = navigator.getNavigations().subscribe((NavigationAction action) -> {
            navigate(action);
        });
    }

    /**
     * Stops navigation controller.
     */
    public void stop() {
        subscription.dispose();
    }
}
