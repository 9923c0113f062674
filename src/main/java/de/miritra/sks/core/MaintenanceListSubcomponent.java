package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceListActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to MaintenanceListActivity; its Builder uses the same type.
 */
public interface MaintenanceListSubcomponent extends AndroidInjector<MaintenanceListActivity> {
    interface Builder extends AndroidInjector.Factory<MaintenanceListActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
