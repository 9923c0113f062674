/*
 * Dagger Android injector for ScanFragment; its nested Factory creates an injector per fragment
 * instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.scan.ScanFragment;

import dagger.android.AndroidInjector;

public interface ScanFragmentSubcomponent extends AndroidInjector<ScanFragment> {

    interface Factory extends AndroidInjector.Factory<ScanFragment> {
    }
}
