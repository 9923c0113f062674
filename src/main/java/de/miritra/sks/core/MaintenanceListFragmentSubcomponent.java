package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceListFragment;

/**
 * The name the component's injector map uses for MaintenanceDetailFragmentSubcomponent, which injects MaintenanceListFragment.
 */
public interface MaintenanceListFragmentSubcomponent extends MaintenanceDetailFragmentSubcomponent {
    interface Factory extends MaintenanceDetailFragmentSubcomponent.Factory {
    }
}
