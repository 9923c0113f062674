package ui.transition;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * Starts transitions of a scene root for the layout changes made next.
 */
public final class TransitionRunner {
    private TransitionRunner() {
    }

    /**
     * Animates the next layout change of the root with the given transition.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }

    /**
     * Animates the next layout change of the root with the default transition.
     */
    public static void beginTransition(ViewGroup sceneRoot) {
        TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
