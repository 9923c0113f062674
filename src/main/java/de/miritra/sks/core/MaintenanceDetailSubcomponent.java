package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceDetailFragment;

import f.b.b;

/**
 * Subcomponent typed to MaintenanceDetailFragment; its Builder uses the same type.
 */
public interface MaintenanceDetailSubcomponent extends b<MaintenanceDetailFragment> {
    interface Builder extends b.a<MaintenanceDetailFragment> {
    }
}
