/*
 * Hosts the reporter registration screen for one pump and passes the station id from the intent to
 * ReportRegisterFragment. It uses the key "pumpStationId", not the "id" key of the other pump
 * screens, so its extras must come from its own createArguments.
 */
package de.miritra.sks.pumpstation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class ReportRegisterActivity extends ToolbarActivity {

    public static Bundle createArguments(UUID pumpStationId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pumpStationId", pumpStationId);
        return bundle;
    }

    private UUID getPumpStationId() {
        // Returns null if the extra was stored under another key, such as "id".
        return (UUID) getIntent().getSerializableExtra("pumpStationId");
    }

    @Override
    protected Fragment createFragment() {
        return ReportRegisterFragment.newInstance(getPumpStationId());
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // Rebuilt with the detail screen's own helper, so the station id lands under that screen's
        // "id" key and no response code is set.
        Intent intent = new Intent(this, PumpStationDetailActivity.class);
        intent.putExtras(PumpStationDetailActivity.createArguments(getPumpStationId()));
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.text_register_reporter_pump_station);
    }
}
