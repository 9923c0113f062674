/*
 * Callbacks the email check presenter uses to report validation, loading and failure.
 */
package de.miritra.sks.emailcheck;

public interface EmailCheckView {

    void showInvalidEmail();

    void showConnectionError();

    void showLoading(boolean b);
}
