/*
 * Base for navigators. Callers request screen changes, each request is wrapped in a
 * NavigationAction, and the subclass's perform decides when the action runs. StartActivityAction
 * builds an explicit intent to a given activity class with optional extras and flags. FinishAction
 * finishes whichever activity executes it.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class Navigator {
    public static class StartActivityAction implements NavigationAction {
        private final Class<? extends Activity> activityClass;
        private final Bundle extras;
        /**
         * Boxed Integer so null can mean no flags were given, distinct from a flag value of 0.
         */
        private final Integer flags;

        public StartActivityAction(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            this.extras = null;
            this.flags = null;
        }

        public StartActivityAction(Class<? extends Activity> activityClass, int flags) {
            this.activityClass = activityClass;
            this.extras = null;
            this.flags = flags;
        }

        public StartActivityAction(Class<? extends Activity> activityClass, Bundle extras) {
            this.activityClass = activityClass;
            this.extras = extras;
            this.flags = null;
        }

        public StartActivityAction(Class<? extends Activity> activityClass, Bundle extras, int flags) {
            this.activityClass = activityClass;
            this.extras = extras;
            this.flags = flags;
        }

        @Override
        public void execute(Activity activity) {
            // Construct the activity start intent.
            Intent intent = new Intent(activity, activityClass);
            // Handle intent extras (if there are any).
            if (extras != null) {
                // Extras and flags are applied only when set, so the class-only constructor yields
                // a plain intent.
                intent.putExtras(extras);
            }
            // Handle activity start flags.
            if (flags != null) {
                intent.addFlags(flags);
            }
            // Execute the action.
            activity.startActivity(intent);
        }
    }

    protected static class FinishAction implements NavigationAction {
        @Override
        public void execute(Activity activity) {
            activity.finish();
        }
    }

    /**
     * Accepts navigation action.
     * @param action Incoming navigation action.
     */
    protected abstract void perform(NavigationAction action);

    /**
     * Requests activity finish by enqueueing special navigation action.
     */
    public void finish() {
        // Nothing is finished here directly; the activity that later executes the action is the
        // one that finishes.
        perform(new FinishAction());
    }
}
