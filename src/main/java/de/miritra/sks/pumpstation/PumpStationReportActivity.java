/*
 * Hosts the problem-report screen for one pump. createArguments stores the station id and a
 * Reporter in the intent extras, and createFragment passes both on to the report fragment. Up
 * navigation returns to the detail screen for the same station.
 */
package de.miritra.sks.pumpstation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class PumpStationReportActivity extends ToolbarActivity {

    public static Bundle createArguments(UUID pumpStationId, Reporter reporter) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", pumpStationId);
        // Reporter must be Serializable to go into the bundle; getReporter casts it back from the
        // same "reporter" key.
        bundle.putSerializable("reporter", reporter);
        return bundle;
    }

    private UUID getPumpStationId() {
        return (UUID) getIntent().getSerializableExtra("id");
    }

    private Reporter getReporter() {
        return (Reporter) getIntent().getSerializableExtra("reporter");
    }

    @Override
    protected Fragment createFragment() {
        // Both values come from the intent, so the activity must be started with extras built by
        // createArguments.
        return PumpStationReportFragment.newInstance(getPumpStationId(), getReporter());
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // Built with the detail screen's createArguments, which adds no response code, so the
        // detail screen reads the default 0.
        Intent intent = new Intent(this, PumpStationDetailActivity.class);
        intent.putExtras(PumpStationDetailActivity.createArguments(getPumpStationId()));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.report_problem);
    }

}
