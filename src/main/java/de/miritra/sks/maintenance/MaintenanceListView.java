/*
 * Callback through which the list presenter delivers a bike's job summaries to the screen.
 */
package de.miritra.sks.maintenance;

import java.util.List;

public interface MaintenanceListView {
    void showJobs(List<MaintenanceJobSummary> jobs);
}
