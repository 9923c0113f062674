/*
 * Loads the legal notice text from the repository and delivers it to the view's showText. It also
 * routes the licenses action to the app navigator.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.binding.ViewResultBinder;

public class LegalNoticePresenter extends ViewResultBinder<LegalNoticeView> {

    private final StaticContentRepository repository;
    /**
     * Through Lazy, the navigator is only fetched when openLicenses runs.
     */
    private final Lazy<AppNavigator> routerProvider;

    public LegalNoticePresenter(StaticContentRepository repository, Lazy<AppNavigator> routerProvider) {
        this.repository = repository;
        this.routerProvider = routerProvider;
    }

    /**
     * Moves emissions to the main thread so that showText can update views.
     */
    private io.reactivex.Observable loadLegalNotice() {
        return repository
                .getLegalNotice()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindRequest(1, this::loadLegalNotice, LegalNoticeView::showText);

        // The load starts only on a fresh start; when the presenter is recreated with saved state,
        // it is not started again here.
        if (savedInstanceState == null) {
            startRequest(1);
        }
    }

    public void openLicenses() {
        routerProvider.get().openOpenSourceLicense();
    }
}
