/*
 * Callbacks the dealer search presenter uses to show progress and failure.
 */
package de.miritra.sks.dealersearch;

public interface DealerSearchView {

    public void showProgress();

    public void hideProgress();

    public void showError();
}
