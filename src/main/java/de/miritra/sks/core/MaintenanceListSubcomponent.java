package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceListActivity;

import f.b.b;

/**
 * Subcomponent typed to MaintenanceListActivity; its Builder uses the same type.
 */
public interface MaintenanceListSubcomponent extends b<MaintenanceListActivity> {
    interface Builder extends b.a<MaintenanceListActivity> {
    }
}
