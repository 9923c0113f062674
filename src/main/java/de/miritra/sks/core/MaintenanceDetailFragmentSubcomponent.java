package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceListFragment;

import f.b.b;

/**
 * Typed to MaintenanceListFragment; its Builder uses the same type.
 */
public interface MaintenanceDetailFragmentSubcomponent extends b<MaintenanceListFragment> {
    interface Builder extends b.a<MaintenanceListFragment> {
    }
}
