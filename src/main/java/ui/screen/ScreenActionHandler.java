package ui.screen;

/**
 * A screen (activity or its content fragment) with one main action, e.g. saving a form.
 */
public interface ScreenActionHandler {
    /**
     * Performs the screen's main action.
     */
    void performAction();

    /**
     * @return Returns <code>true</code> if the main action can be performed now.
     */
    boolean canPerformAction();

    /**
     * Sets the callback told about the action.
     * @param callback Callback, may be null.
     */
    void setCallback(Callback callback);

    /**
     * Callback of a {@link ScreenActionHandler}.
     */
    interface Callback {
    }
}
