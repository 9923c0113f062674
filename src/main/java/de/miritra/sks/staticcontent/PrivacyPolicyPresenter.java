/*
 * Loads the privacy policy text from the repository, observed on the main thread, and delivers it
 * to the view's showText. The load is bound under request id 1 and started only when there is no
 * saved state, so a recreated presenter does not start it again here.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.binding.ViewResultBinder;

public class PrivacyPolicyPresenter extends ViewResultBinder<PrivacyPolicyView> {

    private final StaticContentRepository repository;

    public PrivacyPolicyPresenter(StaticContentRepository repository) {
        this.repository = repository;
    }

    private io.reactivex.Observable loadPrivacyPolicy() {
        return repository
                .getPrivacyPolicy()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindRequest(1, this::loadPrivacyPolicy, PrivacyPolicyView::showText);

        if (savedInstanceState == null) {
            startRequest(1);
        }
    }

}
