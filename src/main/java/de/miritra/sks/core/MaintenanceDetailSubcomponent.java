package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to MaintenanceDetailFragment; its Builder uses the same type.
 */
public interface MaintenanceDetailSubcomponent extends AndroidInjector<MaintenanceDetailFragment> {
    interface Builder extends AndroidInjector.Factory<MaintenanceDetailFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
