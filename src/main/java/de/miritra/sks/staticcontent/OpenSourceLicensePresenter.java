/*
 * Loads the merged library license list from the repository, observed on the main thread, and
 * delivers it to the view's showLicenses. The load is bound under request id 1. It starts only
 * when there is no saved state, so a recreated presenter does not start it again here.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.binding.ViewResultBinder;

public class OpenSourceLicensePresenter extends ViewResultBinder<OpenSourceLicenseView> {

    private StaticContentRepository repository;

    public OpenSourceLicensePresenter(StaticContentRepository repository) {
        this.repository = repository;
    }

    private io.reactivex.Observable loadLicenses() {
        return repository
                .getLicenses()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindRequest(1, this::loadLicenses, OpenSourceLicenseView::showLicenses);

        if (savedInstanceState == null) {
            startRequest(1);
        }
    }

}
