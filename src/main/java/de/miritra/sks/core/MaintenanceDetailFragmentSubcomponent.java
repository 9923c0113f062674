package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceListFragment;

import dagger.android.AndroidInjector;

/**
 * Typed to MaintenanceListFragment; its Builder uses the same type.
 */
public interface MaintenanceDetailFragmentSubcomponent extends AndroidInjector<MaintenanceListFragment> {
    interface Builder extends AndroidInjector.Factory<MaintenanceListFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
