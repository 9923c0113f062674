package app.navigation;

import android.app.Activity;

/**
 * Interface for types that can be executed to redirect user from one screen to another.
 */
public interface NavigationAction {
    /**
     * Performs navigation action for the specified activity.
     * @param activity Activity instance.
     */
    void execute(Activity activity);
}
