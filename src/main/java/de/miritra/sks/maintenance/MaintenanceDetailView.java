/*
 * Callback through which the detail presenter pushes a loaded job to its screen.
 */
package de.miritra.sks.maintenance;

public interface MaintenanceDetailView {
    void showDetail(MaintenanceJobDetail entity);
}
