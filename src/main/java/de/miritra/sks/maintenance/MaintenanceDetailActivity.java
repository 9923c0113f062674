/*
 * Hosts the maintenance detail screen. The intent extras carry a job id and a bike passport id.
 * Only the job id reaches MaintenanceDetailFragment. The passport id is kept so that Up navigation
 * can reopen the job list for the same bike.
 */
package de.miritra.sks.maintenance;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class MaintenanceDetailActivity extends ToolbarActivity {

    /**
     * The keys "id" and "bikePassportId" must match the lookups in getJobId and getBikePassportId,
     * or both getters return null.
     */
    public static Bundle createArguments(UUID jobId, UUID bikePassportId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("id", jobId);
        arguments.putSerializable("bikePassportId", bikePassportId);
        return arguments;
    }

    private UUID getBikePassportId() {
        return (UUID) getIntent().getSerializableExtra("bikePassportId");
    }

    private UUID getJobId() {
        return (UUID) getIntent().getSerializableExtra("id");
    }

    @Override
    protected Fragment createFragment() {
        return MaintenanceDetailFragment.newInstance(getJobId());
    }

    /**
     * Builds the Up target from this screen's passport id, so the list loads the jobs of the bike
     * the user came from.
     */
    @Override
    public Intent getSupportParentActivityIntent() {
        Intent intent = new Intent(this, MaintenanceListActivity.class);
        intent.putExtras(MaintenanceListActivity.createArguments(getBikePassportId()));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.maintenance_report);
    }
}
