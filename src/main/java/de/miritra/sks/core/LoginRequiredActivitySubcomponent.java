package de.miritra.sks.core;

import de.miritra.sks.loginrequired.LoginRequiredActivity;

import dagger.android.AndroidInjector;

/**
 * @brief Activity Subcomponent Login Required
 */

public interface LoginRequiredActivitySubcomponent extends AndroidInjector<LoginRequiredActivity> {
    /**
     * Factory Dagger uses to create this injector for a LoginRequiredActivity.
     */
    interface Builder extends AndroidInjector.Factory<LoginRequiredActivity> {

    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
