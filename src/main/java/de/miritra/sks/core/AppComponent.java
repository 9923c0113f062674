/*
 * Root Dagger injector for App; its Builder must be given the Application before build().
 */
package de.miritra.sks.core;

import android.app.Application;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {
    interface Builder {
        Builder setApplication(Application application);

        AppComponent build();
    }
}
