/*
 * Hosts the Airspy device picker fragment under a toolbar, and passes it the front-or-rear choice
 * read from the launching intent.
 */
package de.miritra.sks.airspyconnect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class AirspyConnectActivity extends ToolbarActivity {
    /**
     * Builds a bundle under the "front_or_rear" key, which is the key isFrontOrRear looks up among
     * the intent extras.
     */
    public static Bundle createArguments(boolean frontOrRear) {
        Bundle args = new Bundle();
        args.putBoolean("front_or_rear", frontOrRear);
        return args;
    }

    @Override
    protected Fragment createFragment() {
        return AirspyConnectFragment.newInstance(isFrontOrRear());
    }

    private boolean isFrontOrRear() {
        // A missing extra defaults to true, so the fragment then treats the pick as the front
        // device.
        return getIntent().getBooleanExtra("front_or_rear", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.airspy_title);
    }
}
