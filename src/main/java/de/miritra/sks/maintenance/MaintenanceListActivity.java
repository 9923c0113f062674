/*
 * Hosts one bike's job list and passes the bike passport id from the intent extras to
 * MaintenanceListFragment. MaintenanceDetailActivity reuses createArguments for Up navigation, so
 * its key must stay in step with getBikePassportId.
 */
package de.miritra.sks.maintenance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class MaintenanceListActivity extends ToolbarActivity {

    public static Bundle createArguments(UUID bikePassportId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("bikePassportId", bikePassportId);
        return arguments;
    }

    private UUID getBikePassportId() {
        return (UUID) getIntent().getSerializableExtra("bikePassportId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.maintenance_report);
    }

    @Override
    protected Fragment createFragment() {
        return MaintenanceListFragment.newInstance(getBikePassportId());
    }
}
