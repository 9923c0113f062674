/*
 * Hosts the pump detail screen. Callers build the intent extras with one of the two static
 * helpers, and createFragment reads them back from the intent to build the detail fragment. The
 * keys "id" and "responseCode" must stay the same in the helpers and in the getters.
 */
package de.miritra.sks.pumpstation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class PumpStationDetailActivity extends ToolbarActivity {

    public static Bundle createArguments(UUID pumpStationId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", pumpStationId);
        return bundle;
    }

    /**
     * Adds the status code of a finished report, which the fragment maps to a message; plain
     * createArguments leaves this key out.
     */
    public static Bundle createArgumentsWithResponseCode(UUID pumpStationId, int responseCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", pumpStationId);
        bundle.putInt("responseCode", responseCode);
        return bundle;
    }

    private int getResponseCode() {
        // Falls back to 0 when the extra is absent, as after createArguments. None of the codes
        // that showProblemIndex handles matches 0.
        return getIntent().getIntExtra("responseCode", 0);
    }

    private UUID getPumpStationId() {
        return (UUID) getIntent().getSerializableExtra("id");
    }

    @Override
    protected Fragment createFragment() {
        // Both values are re-read from the intent each time, so a re-created fragment gets the
        // same id and code.
        return PumpStationDetailFragment.newInstance(getPumpStationId(), getResponseCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pump_station);
    }

}
