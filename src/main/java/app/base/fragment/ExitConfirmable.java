package app.base.fragment;

/**
 * Interface that can be implemented by activity or fragment to request exit confirmation when
 * it has unsaved changes.
 */
public interface ExitConfirmable {
    /**
     * Requests user confirmation to exit from activity/fragment without saving the changes.
     * @param callback Callback with performed user choice.
     */
    void requestExitConfirmation(ExitCallback callback);

    /**
     * Retrieves information about whether fragment has changes.
     * @return Returns <code>true</code> if fragment has changes and <code>false</code> otherwise.
     */
    boolean hasUnsavedChanges();

    /**
     * Performs last steps of exit from current fragment.
     */
    void prepareExit();

    /**
     * Callback for exit confirmations.
     */
    interface ExitCallback {
        /** Method that is called when user confirms exit without saving the changes. */
        void onConfirmed();

        /** Method that is called when exit is canceled by user. */
        void onDismissed();
    }
}
