package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceListActivity;

/**
 * The name the component's injector map uses for MaintenanceListSubcomponent, which injects MaintenanceListActivity.
 */
public interface MaintenanceListActivitySubcomponent extends MaintenanceListSubcomponent {
    interface Factory extends MaintenanceListSubcomponent.Factory {
    }
}
