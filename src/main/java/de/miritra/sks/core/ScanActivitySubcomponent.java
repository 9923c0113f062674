/*
 * Dagger Android injector for ScanActivity; its nested Factory creates an injector per activity
 * instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.scan.ScanActivity;

import dagger.android.AndroidInjector;

public interface ScanActivitySubcomponent extends AndroidInjector<ScanActivity> {

    interface Factory extends AndroidInjector.Factory<ScanActivity> {
    }
}
