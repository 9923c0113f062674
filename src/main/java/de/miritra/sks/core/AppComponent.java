package de.miritra.sks.core;

import android.app.Application;

import f.b.b;

/**
 * Root component for App. Its Builder needs the Application before build().
 */
public interface AppComponent extends b<App> {
    interface Builder {
        Builder setApplication(Application application);

        AppComponent build();
    }
}
