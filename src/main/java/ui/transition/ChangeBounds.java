package ui.transition;

/**
 * Transition that animates the bounds of the views whose layout changes (androidx ChangeBounds).
 */
public class ChangeBounds extends androidx.transition.ChangeBounds {
}
