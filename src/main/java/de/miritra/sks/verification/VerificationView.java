/*
 * Display callbacks for pending verification states, progress, and connection failures.
 */
package de.miritra.sks.verification;

public interface VerificationView {

    void showRegistrationPending();

    void showPasswordResetPending();

    void showProgress(boolean show);

    void showConnectionError();
}
